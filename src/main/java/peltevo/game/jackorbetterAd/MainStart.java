/*
 * Shows a licence agreement until the user accepts it, then shows a full-screen title view that
 * opens the game activity when its lower-right third is tapped. Acceptance is kept as the text
 * "true" or "false" in a private app file, written by write_IAgree and read back by read_IAgree on
 * each start. onCreate loads the shared SoundManager before building the view, because the view
 * plays a sound on its first draw and on the start tap. The agreement screen is always set up
 * first, and the stored answer can then replace it with the view.
 */
package peltevo.game.jackorbetterAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

public class MainStart extends Activity implements View.OnClickListener
{	
	/**
	 * These are keys under which sounds are registered in the SoundManager; any int works as long
	 * as addSound and playSound use the same one.
	 */
	public final static int SOUND_TICK = 10;
	public final static int SOUND_GOTWHEEL = 11;

	
	/**
	 * Set by the agreement buttons and by read_IAgree, then tested in onCreate; it starts false,
	 * so a missing or unreadable file counts as no acceptance.
	 */
	public boolean IAgree = false;
	MyView myView = null;

	private String mem;
	/**
	 * Whole megabytes of the runtime's memory limit, set once in onCreate.
	 */
	private int total_mem=0;

	 private SoundManager mSoundManager; //for sound

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //for sound
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The sound manager is created and filled before MyView exists, since the view plays
		// SOUND_GOTWHEEL on its first draw and SOUND_TICK on the start tap.
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		// SoundPool loads each resource in the background; the keys are the constants above.
		mSoundManager.addSound(SOUND_TICK, R.raw.keytouch);
		mSoundManager.addSound(SOUND_GOTWHEEL, R.raw.gotwheel);

		 // A plain dot and no grouping, whatever the locale, so the part before the dot parses.
		 DecimalFormat df= new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	     df.setMaximumFractionDigits(2); 
	     df.setMinimumFractionDigits(2);
	       
		 // maxMemory is in bytes, and dividing by 1048576 gives megabytes, so 268435456 bytes
		 // formats as "256.00".
		 mem=df.format(Runtime.getRuntime().maxMemory() / 1048576.0);
		 StringTokenizer tokens = new StringTokenizer(mem, ".");
		 // Takes the text before the dot, so "256.00" becomes 256, and the fraction left after
		 // two-decimal rounding is dropped.
		 total_mem = Integer.parseInt(tokens.nextToken());

        // The view is built before the agreement check so the accept button's listener can show it
        // straight away.
        myView = new MyView(this);
        // IAgree still holds its false default here, so this call always sets the agreement layout
        // first.
        check_agreement();
        
    	// A stored "true" then swaps in the view over the agreement screen without any button
    	// press.
    	read_IAgree(); 
    	if (IAgree){
        	
    		 setContentView(myView);
        }  
        
    }
	/**
	 * Puts the agreement layout on screen, fills its text and wires both buttons; it does nothing
	 * when IAgree is already true.
	 */
	private void check_agreement() {

		if (!IAgree)
		{

			setContentView(R.layout.angreement);

			display_agreement();
			
			  // Capture our button from layout
            Button agreeButton = findViewById(R.id.i_agree_button);
            // Register the onClick listener with the implementation above
            agreeButton.setOnClickListener(this);
            
            // Capture our button2 from layout
            Button disagreeButton = findViewById(R.id.I_Dont_Agree);
            // Register the onClick listener2 with the implementation above
            disagreeButton.setOnClickListener(this);
            
            // A view keeps one click listener, so this replaces the activity set on the same
            // button above. Accepting stores true before showing the view, so the next start skips
            // the agreement.
            agreeButton.setOnClickListener(new View.OnClickListener() {
       			public void onClick(View v) {
       				
       				IAgree = true;
       				write_IAgree();
       		        setContentView(myView);
       				
       			}
       		});
            // Declining stores false and ends the process, so the agreement appears again on the
            // next start.
            disagreeButton.setOnClickListener(new View.OnClickListener() {
       			public void onClick(View v) {
       				
       				IAgree = false;
       				write_IAgree();
       		        System.exit(0);
       				
       			}
       		});
		}
	}
	
	/**
	 * Overwrites i_agree.txt with "true" or "false" taken from IAgree; an IOException is ignored,
	 * so a failed write leaves the earlier file, or none.
	 */
	public void write_IAgree()
	{
         try{
	           
	           FileOutputStream fOut = openFileOutput("i_agree.txt",MODE_WORLD_READABLE);
	           OutputStreamWriter osw = new OutputStreamWriter(fOut);   
	           osw.write(Boolean.toString(IAgree));            
	           osw.flush();
	           osw.close();
         }
         catch (IOException ioe)
         {
         }

	}
	/**
	 * Reads at most 20 characters, which is enough for "true" or "false". A missing file throws
	 * FileNotFoundException, which is an IOException and is caught, leaving IAgree unchanged.
	 */
	public void read_IAgree()
	{

         try
         {
                 FileInputStream fIn = openFileInput("i_agree.txt");
                 InputStreamReader isr = new InputStreamReader(fIn) ;   
                 char[] inputBuffer = new char[20];
                 isr.read(inputBuffer);
                 // The buffer's unfilled slots stay as null characters, and trim removes them
                 // because they sort below a space, so "true" plus sixteen nulls parses to true.
                 // Any other text, compared ignoring case, gives false.
                 String readString = new String(inputBuffer);
                 IAgree = Boolean.parseBoolean(readString.trim());
                 isr.close();
                 
         }
         catch (IOException ioe)
         {
         }

	}
	/**
	 * Needs the agreement layout to be set already, as check_agreement does, or the text view
	 * lookup finds nothing to fill.
	 */
	public void display_agreement() {

		TextView agreementText = findViewById(R.id.AgreeText);
        agreementText.setText(String.format("END USER LICENSE AGREEMENT FOR EXAMPLESOFT SOFTWARE \n\n" +
				"IMPORTANT: PLEASE READ THE TERMS AND CONDITIONS OF THIS LICENSE AGREEMENT CAREFULLY BEFORE CONTINUING " +
				"WITH THIS PROGRAM.\n\n" +
				"EXAMPLESOFT End-User License Agreement (EULA) is a legal agreement " +
				"between you as an individual and EXAMPLESOFT  for the " +
				"EXAMPLESOFT software product(s) identified above which may include associated software components, " +
				"media, printed materials, and online or electronic documentation (SOFTWARE PRODUCT). By using the SOFTWARE PRODUCT, " +
				"you agree to be bound by the terms of this EULA. This license agreement represents the entire agreement " +
				"concerning the program between you and EXAMPLESOFT, (referred to as licenser), and it supersedes any prior proposal, " +
				"representation, agreement, negotiation, offer, counteroffer, acceptance, understanding, or any contrary terms between " +
				"the parties. If you do not agree to the terms of this EULA, you are not authorized to download, operate, or " +
				"otherwise use the SOFTWARE PRODUCT." +
				"The SOFTWARE PRODUCT is protected by copyright laws and international copyright treaties, as well as other intellectual " +
				"property laws and treaties. As between you and EXAMPLESOFT, the SOFTWARE PRODUCT is the sole and exclusive property of " +
				"EXAMPLESOFT. Your use of the SOFTWARE PRODUCT is solely controlled by this EULA which can not be changed except by a " +
				"written agreement executed between you and EXAMPLESOFT. The SOFTWARE PRODUCT is licensed, not sold.\n\n" +
				"1. GRANT OF LICENSE The SOFTWARE PRODUCT is licensed as follows: " +
				"(a) Installation and Use. " +
				"EXAMPLESOFT grants you the right to install and use copies of the SOFTWARE PRODUCT on your mobile phone only.\n\n" +

				"2. DESCRIPTION OF OTHER RIGHTS AND LIMITATIONS " +

				"(a) Maintenance of Copyright Notices" +
				"You must not remove or alter any copyright notices on any and all copies of the SOFTWARE PRODUCT. " +

				"(b) Distribution" +
				"You may not distribute the SOFTWARE PRODUCT to third parties." +
				"(c) Prohibition on Reverse Engineering, Decompilation, and Disassembly " +
				"You may not reverse engineer, decompile, or disassemble the SOFTWARE PRODUCT, except and only to the " +
				"extent that such activity is expressly  permitted by applicable law. " +

				"(d) Rental " +
				"You may not rent, lease, or lend the SOFTWARE PRODUCT. " +
				"(e) Support Services " +
				"EXAMPLESOFT may in its sole discretion provide you with support services related to the SOFTWARE PRODUCT " +
				"(Support Services). EXAMPLESOFT is not required to provide Support Services.  No failure to provide, or " +
				"to continue to provide, Support Services will be a default of EXAMPLESOFT hereunder. " +
				"Any supplemental software code provided to you as part of the Support Services shall be considered part of " +
				"the SOFTWARE PRODUCT, as between you and SAMPLECORP shall be and remain the sole property of EXAMPLESOFT, " +
				"and shall be subject to the terms and conditions of this EULA. " +

				"(f) Compliance with Applicable Laws" +
				"You will fully comply with all applicable laws regarding use of the SOFTWARE PRODUCT.\n\n" +

				"3. TERM; TERMINATION; MODIFICATION OF EULA The term of this EULA will commence upon download of the SOFTWARE PRODUCT and will " +
				"continue for so long as you have in your possession or control any copies of the SOFTWARE PRODUCT.  Without prejudice to " +
				"any other of its rights, EXAMPLESOFT may unilaterally terminate or modify this EULA at any time and for any reason or for" +
				" no reason, with no notice to you.  For example, but not in limitation, EXAMPLESOFT may elect to terminate this EULA and " +
				"your rights in connection with the SOFTWARE PRODUCT, if EXAMPLESOFT, in its sole determination, stops supporting or " +
				"maintaining the SOFTWARE PRODUCT, ceases to provide updates, no longer offers the SOFTWARE PRODUCT for license, or believes " +
				"you have failed to comply with the terms and conditions of this EULA. In the event of termination arising from your failure " +
				"to comply with the terms of the EULA, you must promptly destroy all copies of the SOFTWARE PRODUCT in your possession.  " +
				"If modification of the EULA by SAMPLECORP materially affects your rights in connection with the SOFTWARE PRODUCT, which determination " +
				"will be made by EXAMPLESOFT in its sole determination, EXAMPLESOFT will notify you by sending an email message to your last email " +
				"address known to EXAMPLESOFT.EXAMPLESOFT will have no liability if you do not receive EXAMPLESOFT’s notification.\n\n" +

				"4. COPYRIGHT As between you and EXAMPLESOFT, all title, including but not limited to copyrights, in and to the " +
				"SOFTWARE PRODUCT and any copies thereof are owned by EXAMPLESOFT. As between you and EXAMPLESOFT, all " +
				"title and intellectual property rights in and to the content which may be accessed through use of the SOFTWARE PRODUCT is " +
				"the property of EXAMPLESOFT and may be protected by applicable copyright or other intellectual property laws and treaties. " +
				"This EULA grants you no rights to use such content except as expressly and unambiguously set forth herein. " +
				"All rights not expressly granted are reserved by EXAMPLESOFT.\n\n" +

				"5. NO WARRANTIES EXAMPLESOFT expressly disclaims any warranty for the SOFTWARE PRODUCT. The SOFTWARE PRODUCT " +
				"is provided “As Is” and “Where Is” without any express or implied warranty of any kind, including but not limited " +
				"to any warranties of merchantability, fitness for a particular purpose, non infringement, or continuous operation. " +
				"The entire risk associated with operation of the SOFTWARE PRODUCT is assumed by you.  " +
				"EXAMPLESOFT does not warrant or assume responsibility for the accuracy or completeness of any information, " +
				"text, graphics, links or other items contained within the SOFTWARE PRODUCT. EXAMPLESOFT makes no warranties respecting " +
				"any harm that may be caused by the transmission of a computer virus, worm, time bomb, logic bomb, or other such " +
				"computer program. EXAMPLESOFT further expressly disclaims any warranty or representation to any third party who may " +
				"operate or otherwise utilize the SOFTWARE PRODUCT. \n\n" +

				"6. LIMITATION OF LIABILITY In no event shall EXAMPLESOFT be liable for any damages (including, without limitation, " +
				"direct, special, incidental, consequential, or punitive damages, lost profits, business interruption, or lost information) " +
				"rising out of your use of, or inability to use, the SOFTWARE PRODUCT, or the use or inability to use the Software Product " +
				"by any third party that may have access to the Software Product by or through you, even if EXAMPLESOFT has been advised " +
				"of the possibility of such damages, and without regard to whether such damages, or claims of damages arise based in " +
				"contract, tort or otherwise. EXAMPLESOFT shall have no liability with respect to the content of the SOFTWARE PRODUCT or " +
				"any part thereof, including but not limited to, errors or omissions contained therein, libel, infringements of rights of " +
				"publicity, privacy, trademark rights, business interruption, personal injury, loss of privacy, moral rights or the disclosure " +
				"of confidential information." +   

				"\n\n\nExampleSoft"));

	}
	/**
	 * Left empty; both agreement buttons get their own listeners in check_agreement.
	 */
	@Override
	public void onClick(View v)
	{
				
	}
    
    
    
    
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //////                Start MyView
    //////////////////////////////////////////////////////////////////////////////////////////////////
    
    public class MyView extends View {

    	   // storage for the circle's description: center and radius
    	   private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	   /**
    	    * Circle centre from the last ACTION_DOWN, and the radius out to the current finger
    	    * position; the circle is drawn only while drawing is true.
    	    */
    	   private float initX,initY,radius;
    	   private boolean drawing = false;
		   /**
		    * Loaded from resources on the first draw and reused after that.
		    */
		   private Drawable mainframe;
		   /**
		    * View size, copied on each draw; the start-region test in onTouchEvent reads these
		    * values.
		    */
		   private int  width = 0;
		   private int height = 0;
		   private    Paint       mTextPaint = new Paint();
		   /**
		    * Last touch position in whole pixels, truncated from the event's floats.
		    */
		   private int xpos=0;
		   private int ypos=0;
		   /**
		    * Becomes true after the first draw, so the wheel sound plays once per view instance.
		    */
		   private boolean sound=false;
		   
		   
    	   /**
    	    * Each constructor calls init, so the circle paint is set up however the view is
    	    * created.
    	    */
    	   public MyView(Context context) {
    	      super(context);
    	      init();
    	   }
		   public MyView(Context context, AttributeSet attrs) {
    	      super(context, attrs);
    	      init();
    	   }
		   public MyView(Context context, AttributeSet attrs, int defStyle) {
    	      super(context, attrs, defStyle);
    	      init();
    	   }
		   
		   
		  private void init() {
			   paint.setStyle(Paint.Style.STROKE);
   	      paint.setStrokeWidth(3);
   	      paint.setColor(Color.MAGENTA);
    	   }
		   /**
		    * Takes the size from each spec whatever its mode, so the view asks for the full space
		    * its parent offers.
		    */
		   @Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				int width = MeasureSpec.getSize(widthMeasureSpec);
				int height = MeasureSpec.getSize(heightMeasureSpec);
				setMeasuredDimension(width, height);
			}
		   /**
		    * The background is drawn first so the circle appears on top of it.
		    */
		   @Override
		   protected void onDraw(Canvas canvas) {
		  
			   draw_mainframe(canvas);
			   
		         if (drawing) {
		            canvas.drawCircle(initX, initY, radius, paint);
		         }		
		   }
		   
		   
	       public void draw_mainframe(Canvas canvas){
	    	   	
				// The size is read on every draw, so the background and the tap region follow
				// layout changes.
				width=getWidth();
				height=getHeight();
		    
		    	mTextPaint.setColor(Color.YELLOW);
		    	// Text size is a twenty-second of the view height, e.g. 1100 / 22 = 50 pixels.
		    	mTextPaint.setTextSize(height/22);
		    	
		    	Resources res = getResources(); 
				// getDrawable runs only once, but the bounds are reset on every draw to stretch
				// the image to the current view size.
				if (mainframe==null)
		    			 mainframe = res.getDrawable(R.drawable.mainframe2); 
				    mainframe.setBounds(0,0,width,height);
		    	mainframe.draw(canvas);
		    	// Only the first draw plays the wheel sound; later redraws caused by touch
		    	// invalidation stay silent.
		    	if (!sound){
		    	  mSoundManager.playSound(SOUND_GOTWHEEL);
		    	  sound=true;
		    	}
				
	       }

		   /**
		    * Returning true for every action keeps this view receiving the move and up events that
		    * follow a down.
		    */
		   public boolean onTouchEvent(MotionEvent event) {
    	      final int action = event.getAction();
    	      // A move grows the circle: the radius is the straight-line distance from the down
    	      // point, so going from (100,100) to (103,104) gives 5.
    	      if (action == MotionEvent.ACTION_MOVE) {
    	         final float x = event.getX();
    	         final float y = event.getY();
    	         xpos=(int)x;
	             ypos=(int)y;
    	         
    	       // calculate the radius from the touch to the center of the circle
    	         radius = (float) Math.sqrt(Math.pow(x - initX, 2) + Math.pow(y - initY, 2));
    	      }
    	      else if (action == MotionEvent.ACTION_DOWN) {
    	    	  // set the center of the circle
    	         initX = event.getX();
    	         initY= event.getY();
    	         
    	          xpos=(int)event.getX();
 	              ypos=(int)event.getY();
 	              // A fresh press starts a 1-pixel circle at the touch point.
 	              radius=1;
 	              
    	         drawing = true;
    	         // The start region is the lower-right third. With width 900 and height 1500, a
    	         // tap needs x above 600 and y above 1000. Integer division floors the third, e.g.
    	         // width 1000 gives 1000 - 333 = 667.
    	         if (xpos > width-width/3 && ypos > height -height/3)
    	         {
    	        	 
    	        	 mSoundManager.playSound(SOUND_TICK);
    	        	// Opens the game activity on top of this one, which stays on the back stack.
    	        	Intent intent = new Intent(MainStart.this, GameView.class);
                	startActivity(intent);
    	        	
    	         }
    	         
    	      }
    	      else if (action == MotionEvent.ACTION_UP) {
    	         // done drawing
    	         drawing = false;
    	      }
    	      // a touch event happened, re-draw the view
    	      invalidate();
    	      return true;

    	   }
			

    }

}
