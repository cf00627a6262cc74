/*
 * Runs a jacks-or-better video poker game: five cards are dealt from 52 card sprites, chosen cards
 * can be held, the rest are redrawn once, and the final hand is paid by rank times the bet.
 * onCreate reads the saved credit and totals from myscore.txt, puts a banner ad over the GL
 * surface view and installs GameUI, whose constructor loads every sprite layout, the sounds and
 * the on-screen text lines. On each frame SlotMachineMoveReelSpin.draw advances the tick counters,
 * places and reveals the cards, scores the hand with checkResults and pays it with
 * display_winlost. onTouchEvent turns taps into changes of the shared GameView flags (bet, busy,
 * gotDeal, gotDraw, wait_forDraw, the holds) that steer those frame steps. Text changes are mostly
 * posted through mHandler, and each credit change is written to myscore.txt and read back so the
 * shown number follows it.
 */
package peltevo.game.jackorbetterAd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import peltevo.game.opengl.OpenGLActivity;
import peltevo.game.opengl.OpenGLFont;
import peltevo.game.opengl.OpenGLObject;
import peltevo.game.opengl.OpenGLRotatingSprite;
import peltevo.game.opengl.OpenGLSound;
import peltevo.game.opengl.OpenGLSprite;
import peltevo.game.opengl.OpenGLSpriteLayout;
import peltevo.game.opengl.OpenGLString;
import peltevo.game.opengl.OpenGLSurfaceView;
import peltevo.game.opengl.OpenGLUI;
import peltevo.game.opengl.OpenGLVector;

public class GameView extends OpenGLActivity 
{
	/**
	 * onCreate replaces this path with getFilesDir() before the score file is first read, so every
	 * read and write of myscore.txt goes through that directory.
	 */
	File DataPath = new File("/data/data/peltevo.game.jackorbetterAd/files/");
	/**
	 * Screen size in pixels, set in onCreate from the display metrics. Every layout size, sprite
	 * position and touch region in the game is a fraction of these two, so anything that reads
	 * them must be built after onCreate has set them.
	 */
	private int swidth = 0;
	private int sheight = 0;
	/**
	 * Running totals kept in myscore.txt in the order bet, win, credit. When no file can be read a
	 * player starts with 1000 credit and zero totals.
	 */
	private int total_bet ;//1
	private int total_win ;//2
	private int total_credit=1000 ;//3
	private String statistics_data;
	private String statistics_data_read;
	private long fps = System.currentTimeMillis();	
	/**
	 * Created while the activity object is constructed, so the Runnables posted to it run on the
	 * main thread's looper; the frame code sends its text updates through it.
	 */
	public final Handler mHandler = new Handler();
	GameUI mTheGame;
	private boolean display=true;
	private boolean move_right=true; 
	private boolean play_select=true;
	private boolean payline_select=false;
	/**
	 * gotDeal is set by a deal press and gotDraw by the draw press that follows; when draw() sees
	 * both set, it clears them and sets time_to_refresh, which keeps deal_or_draw running for the
	 * drawn hand until the next deal.
	 */
	private boolean deal=false,draw=false;
	private boolean gotDeal=false,gotDraw=false;
	private boolean deal1=false,deal2=false,deal3=false,deal4=false,deal5=false;
	/**
	 * wait_forDraw turns true when the fifth dealt card is shown while busy. It allows HOLD taps,
	 * blocks the bet button, and makes the next button press a draw instead of a new deal.
	 */
	private boolean wait_forDraw=false,time_to_refresh=false; 
	/**
	 * Tick counters advanced by Get_10mSecond, Get_30mSecond and Get_100mSecond. Each advances at
	 * most once per frame, when more than its interval has passed, so at low frame rates they
	 * count slower than their names say.
	 */
	private int time_100mSec;
	private int time_10mSec;
	private int time_30mSec;
	private int time_30mSecAdjust;
	/**
	 * util is true while the bank or more-apps panel is open and hides the table; busy blocks the
	 * bet, HOLD and panel taps while cards are being shown; checkwin asks draw() to score the hand
	 * on its next frame.
	 */
	private boolean util=false,busy=false,checkwin=false,draw_done=false;
	/**
	 * soundN stops a card's hit sound from replaying every frame, mranN records that slot N
	 * already has its card for the current deal or draw, and holdN keeps that slot's card through
	 * the draw.
	 */
	private boolean sound1=false,sound2=false,sound3=false,sound4=false,sound5=false;
	private boolean mran1=false,mran2=false,mran3=false,mran4=false,mran5=false;
	private boolean hold1=false,hold2=false,hold3=false,hold4=false,hold5=false;
	private boolean gameOver=false,winloss=false;
	private int util_mSec=0;
	private int save_bet=0;
	private int second=0;
	private int msecond=0;
	private int spin=0;
	private int xmsecond=0;
	private int flashingtime=0;
	private int flashingtimex=0;
	/**
	 * Counts button presses within a hand: 1 after the deal, 2 after the draw, and a third press
	 * wraps back to 1 as the next deal. It is 0 before the first deal of a session.
	 */
	private int draw_count=0;
	private boolean spin1=false;
	private boolean spin2=false;
	private boolean spin3=false;
	/**
	 * Card index 0..51 shown in each of the five slots; saverand1..saverand5 copy them for
	 * checkResults.
	 */
	private int random1=0;
	private int random2=0;
	private int random3=0;
	private int random4=0;
	private int random5=0;
	private int saverand1=0;
	private int saverand2=0;
	private int saverand3=0;
	private int saverand4=0;
	private int saverand5=0;
	private boolean gameStart=false;
	private boolean reeldone=false;
	private int wheeltime_30mSec;
	private int spin_delay30mSec;
	private int hold=0;
	private int spinDoneTime=0;
	private boolean game_busy=false;  
	private boolean first_time=true;
	private boolean displayrefresh=false,play_sound1=false;
	private boolean checkwondone=false,volumebutton=false,getrandom=true;		
	/**
	 * Payout of the last scored hand, bet times the multiplier of its rank; zeroed by every bet
	 * press and every deal or draw press.
	 */
	private int winner=0;
	private boolean check_winning=false;
	/**
	 * displayable is the credit as shown on screen, derived from total_credit by
	 * check_displayable.
	 */
	private int count=0,displayable=0,reduceSpeed=0;		
	private int bet=0;
	private boolean speaker_button=false,more_apps=false,bank=false,bank_select=false;		
	private boolean highpair=false,twopair=false,three=false,straight=false,flush=false,fullhouse=false,four=false,straightflush=false,royalflush=false;		
	/**
	 * Payout multipliers per unit of bet, applied by display_winlost: a flush at bet 3 pays 3 * 6
	 * = 18, a royal flush at bet 5 pays 5 * 250 = 1250.
	 */
	private int vonepair=1,vtwopair=2,vthreeofakind=3,vstraight=4,vflush=6,vfullhouse=9,vfourofakind=25,vstraightflush=50,vroyalflush=250; 
	/**
	 * Rank found by checkResults: 1 pair of jacks or better, 2 two pair, 3 three of a kind, 4 four
	 * of a kind, 5 full house, 6 flush, 7 straight, 8 straight flush, 9 royal flush, 10 no win. A
	 * new deal sets it to 0 until the hand is scored.
	 */
	private int curMes=0;		
	/**
	 * Scratch arrays for checkResults; only indices 0..4 are written.
	 */
	private int hands[]=new int[6];
	private int value[]=new int[6];	
	private int suit[]=new int[6];
	/**
	 * Marks dealt cards by index 0..51: 1 means the card is already out in this hand, any other
	 * value means free. A new deal sets entries 0..51 to 53, but the draw keeps the deal's marks,
	 * so discarded cards cannot come back in the same hand.
	 */
	private int card_exist[]=new int[53];	
	/**
	 * Fields shared by checkResults's sort and scans; they are not locals, so their values persist
	 * between calls.
	 */
	private int i,temp,j;
	private int threeVal;
	private boolean pair=false,two=false,high=false,royal=false,marker=false;
	final int RQS_GooglePlayServices = 1;
	DisplayMetrics metrics=new DisplayMetrics();
	/** The ad view */
	private AdView mAdView;

	/**
	 * Builds the game screen: screen size and saved score are read first, the banner ad is stacked
	 * over the GL surface view, and GameUI is created last because its constructor sizes every
	 * sprite from swidth and sheight.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The score file lives beside i_agree.txt, in this app's own files folder.
		DataPath = getFilesDir();
		// requestWindowFeature must run before setContentView adds content; the platform rejects
		// the feature request after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);	
        swidth=metrics.widthPixels;
        sheight=metrics.heightPixels;
        // read_my_score handles a missing file itself, since FileNotFoundException is an
        // IOException. An empty file or a line with fewer than three fields throws an unchecked
        // exception that lands here and falls back to read_myold_score.
        try 
        {
			read_my_score();
		} 
        catch (Exception e) 
        {
			read_myold_score();
		}
        
        Toast.makeText(this, "Loading.. Please wait !", Toast.LENGTH_LONG).show();        
        
  		// The GL surface view is added first and the ad view second, so the banner lies above the
  		// game; bringToFront further down keeps it there.
  		final RelativeLayout mMainLayout = new RelativeLayout(this);
		mMainLayout.addView(mGLSurfaceView);
		
		// Create the ad view.
	    mAdView = new AdView(this);
	    mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    mAdView.setAdSize(AdSize.BANNER);
	    
	    // Register an ad listener which reacts to ad events.
	    mAdView.setAdListener(new AdMobListener(this));
	    
	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    
	    // Wrap-content parameters with ALIGN_PARENT_TOP and CENTER_HORIZONTAL place the banner at
	    // the top centre, over the game picture.
	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		mMainLayout.addView(mAdView, adParams);
		mAdView.setBackgroundColor(Color.BLACK);
		mAdView.loadAd(adRequest);
		mAdView.bringToFront();

		setContentView(mMainLayout);

	    // GameUI is built only after swidth and sheight are known and the content view is set,
	    // because its constructor and SlotMachineMoveReelSpin read those sizes for every layout
	    // and position.
	    mTheGame = new GameUI(this);
		setUI(mTheGame);	    
	    
	}

	/**
	 * Saves the three totals as one line, e.g. bet 40, win 8, credit 968 gives "40 ; 8 ; 968 ",
	 * replacing the file's contents. A failed write is ignored; the read_my_score call after it
	 * reloads whatever the file holds and recomputes displayable.
	 */
	private void write_my_score()
	{
		statistics_data=String.format("%d ; %d ; %d ",total_bet,total_win,total_credit);

		try
		{ 
			File file = new File(DataPath, "myscore.txt"); 
			try (FileOutputStream fOut=new FileOutputStream(file)) {
			fOut.write(statistics_data.getBytes());
			fOut.flush();
			}
		}
		catch(IOException e)
		{}
		read_my_score();
	}
	
	// Reads a score file that only holds the credit.
	private void read_myold_score()
	{
	try{
		File file = new File(DataPath, "myscore.txt"); 
		FileInputStream fIn=new FileInputStream(file);  
		BufferedReader buffreader = new BufferedReader(new InputStreamReader(fIn));
		String line = buffreader.readLine();
		fIn.close();		
		
		// trim() removes the surrounding spaces before parsing; a three-field line such as "40 ; 8
		// ; 968 " does not parse here and leaves the credit unchanged.
		total_credit = Integer.parseInt(line.trim());
		}
	// An empty file gives a null line, and a damaged one fails to parse: the credit is kept.
	catch(Exception e)
	{}
	// check_displayable runs even after a failed read, so displayable always matches the credit
	// held in memory.
	check_displayable();	
	}
	
	/**
	 * Parses the first line of myscore.txt as bet ; win ; credit. A missing or unreadable file is
	 * swallowed and leaves all fields as they were; a null line or too few fields throws an
	 * unchecked exception to the caller.
	 */
	private void read_my_score()
	{
		try{
			File file = new File(DataPath, "myscore.txt"); 
			FileInputStream fIn=new FileInputStream(file);  
			BufferedReader buffreader = new BufferedReader(new InputStreamReader(fIn));
			statistics_data_read = buffreader.readLine();
			fIn.close();
		
			// Splitting on ';' gives the fields with their spaces, e.g. "40 ", " 8 ", " 968 ",
			// which trim() cleans before each parse.
			String[] fields = statistics_data_read.split(";");
			// The credit field is read first, so a credit-only file throws before any total is
			// set.
			total_credit = Integer.parseInt(fields[2].trim());			
			total_bet  = Integer.parseInt(fields[0].trim());
			total_win = Integer.parseInt(fields[1].trim());
			}
		catch(IOException e)
		{}
		check_displayable();
	}
	
// Reduces large credit values to a number that fits on the display.
private void check_displayable()
{
	// Example: 350000000 drops to 250000000 on the first test, passes the 1000000000 tests, then
	// loses 100000000 twice more to end at 50000000. A credit of 100000000 or less passes through
	// unchanged.
	int temp=total_credit;
	if(total_credit > 100000000) {temp=total_credit-100000000;}
	// An int holds at most 2147483647, so after the first test at most two of these 1000000000
	// steps can apply.
	if(temp>1000000000){ temp=temp-1000000000;}
	if(temp>1000000000){ temp=temp-1000000000;}
	if(temp>1000000000){ temp=temp-1000000000;}
	if(temp>1000000000){ temp=temp-1000000000;}

	// Each test below removes 100000000 while the remainder is above it; after the steps above the
	// remainder is at most 1000000000, so nineteen tests are enough to bring any credit above
	// 100000000 into the range 1..100000000.
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}

	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}

	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}
	if(temp>100000000){ temp=temp-100000000;}

	displayable=temp;
	
}

/**
 * Created by GameUI's ini_sound; each SOUND_ id below is the key a raw resource is registered
 * under and that playSound uses later.
 */
private SoundManager mSoundManager;
public static final int SOUND_CARDHIT = 1;
public static final int SOUND_BET = 3;
public static final int SOUND_HOLD = 4;
public static final int SOUND_KEYTOUCH = 5;
public static final int SOUND_WIN = 6;
public static final int SOUND_DRAW = 2;


/**
 * Game screen object: its constructor creates every sprite layout before the sprite container that
 * uses them, then the sounds and text lines. step moves the frame each tick, onTouchEvent maps
 * taps to changes of the GameView flags, and the Get_ methods advance the shared tick counters
 * once per frame.
 */
public class GameUI extends OpenGLUI
{
	
	/**
	 * Separate from GameView.DataPath; the score methods this class calls use the outer field,
	 * which onCreate sets.
	 */
	File DataPath = new File("/data/data/peltevo.game.jackorbetterAd/files/");
	private boolean showPayline=true;
	public OpenGLSpriteLayout verticalbar_Layout,blueband_Layout,yellowband_Layout,dealbutton_Layout,drawbutton_Layout;
	public OpenGLSpriteLayout hold_Layout;
	public OpenGLSpriteLayout paytable_Layout,volumeButtonLayout,bank_Layout;
	public OpenGLSpriteLayout s01_Layout,s02_Layout,s03_Layout,s04_Layout,s05_Layout,s06_Layout,s07_Layout,s08_Layout,s09_Layout,s10_Layout,s11_Layout,s12_Layout,s13_Layout;
	public OpenGLSpriteLayout c01_Layout,c02_Layout,c03_Layout,c04_Layout,c05_Layout,c06_Layout,c07_Layout,c08_Layout,c09_Layout,c10_Layout,c11_Layout,c12_Layout,c13_Layout;
	public OpenGLSpriteLayout d01_Layout,d02_Layout,d03_Layout,d04_Layout,d05_Layout,d06_Layout,d07_Layout,d08_Layout,d09_Layout,d10_Layout,d11_Layout,d12_Layout,d13_Layout;
	public OpenGLSpriteLayout h01_Layout,h02_Layout,h03_Layout,h04_Layout,h05_Layout,h06_Layout,h07_Layout,h08_Layout,h09_Layout,h10_Layout,h11_Layout,h12_Layout,h13_Layout;
	public OpenGLSpriteLayout app1_Layout,app2_Layout,app3_Layout,app4_Layout,app5_Layout,app6_Layout;
	public OpenGLSpriteLayout cover_Layout;
	float last_xpos=0.0f;
	public OpenGLSpriteLayout slot_skinLayout;
	private boolean read_done=false;
	/**
	 * Fetched when GameUI is constructed; the volume-up and volume-down taps adjust the music
	 * stream through it.
	 */
	AudioManager audio=(AudioManager)GameView.this.getSystemService(Context.AUDIO_SERVICE); 
	private boolean initialize = false;
	private float move_delta=0;
	
	private OpenGLObject ogDashboard;
	private static final float sSightSpeed = 5.0f;	
	private OpenGLSound sndMachineGun;
	private int degree;
	/**
	 * Holds every sprite of the table as a child and draws one frame in draw(): background, bet
	 * column, pay table row, deal/draw button, card backs, dealt cards with HOLD tags and any open
	 * panel, while scoring and paying the hand at the right frames.
	 */
	public class SlotMachineMoveReelSpin extends OpenGLObject
	{
		private float smileyTO;
		private static final float sSmileySpawn = 1.3f;
		public OpenGLSprite card_image;
		private GameUI mGame;
		private boolean bank_display=false;
		public RotateCard hold_image;
		private float saveDegree=0.0f;
		public RotateCard c01_image; 
		public RotateCard c02_image; 
		public RotateCard c03_image; 
		public RotateCard c04_image; 
		public RotateCard c05_image; 
		public RotateCard c06_image; 
		public RotateCard c07_image; 
		public RotateCard c08_image; 
		public RotateCard c09_image; 
		public RotateCard c10_image; 
		public RotateCard c11_image; 
		public RotateCard c12_image; 
		public RotateCard c13_image; 
		public RotateCard d01_image;
		public RotateCard d02_image;
		public RotateCard d03_image; 
		public RotateCard d04_image; 
		public RotateCard d05_image; 
		public RotateCard d06_image; 
		public RotateCard d07_image; 
		public RotateCard d08_image; 
		public RotateCard d09_image; 
		public RotateCard d10_image; 
		public RotateCard d11_image; 
		public RotateCard d12_image; 
		public RotateCard d13_image; 
		public RotateCard h01_image;
		public RotateCard h02_image;
		public RotateCard h03_image; 
		public RotateCard h04_image; 
		public RotateCard h05_image; 
		public RotateCard h06_image; 
		public RotateCard h07_image; 
		public RotateCard h08_image; 
		public RotateCard h09_image; 
		public RotateCard h10_image; 
		public RotateCard h11_image; 
		public RotateCard h12_image; 
		public RotateCard h13_image; 
		public RotateCard s01_image;
		public RotateCard s02_image;
		public RotateCard s03_image; 
		public RotateCard s04_image; 
		public RotateCard s05_image; 
		public RotateCard s06_image; 
		public RotateCard s07_image; 
		public RotateCard s08_image; 
		public RotateCard s09_image;
		public RotateCard s10_image; 
		public RotateCard s11_image; 
		public RotateCard s12_image; 
		public RotateCard s13_image; 
		public RotateCard cover_image; 
		public OpenGLSprite frame_image;
		
		public OpenGLSprite volumeButton;
		public OpenGLSprite verticalbar_image;
		public OpenGLSprite blueband_image;
		public OpenGLSprite dealbutton_image;
		public OpenGLSprite drawbutton_image;
		public OpenGLSprite paytable_image; 
		public OpenGLSprite bank_image;
		
		public OpenGLSprite app1_image; 
		public OpenGLSprite app2_image; 
		public OpenGLSprite app3_image; 
		public OpenGLSprite app4_image; 
		public OpenGLSprite app5_image; 
		public OpenGLSprite app6_image; 
		
		/**
		 * Separate from GameView.displayrefresh; draw() reads and sets this one to post the
		 * starting credit and bet only once.
		 */
		private boolean displayrefresh=false;	
		private int wheel_x=0;
		private int last_count=0;
				
		private boolean gameStart=false;
		private int  reel1x = swidth/4+swidth/23;
		private int  reel2x = swidth/2+swidth/15-swidth/99;
		private int  reel3x = swidth/2+swidth/3-swidth/51;
		
		/**
		 * Starting slot positions; the first draw() call replaces all five with the bottom-row
		 * positions before any card is placed.
		 */
		int xpos1 = swidth/5 - swidth/50;int ypos1 = sheight - sheight/4 - sheight/8;
		int xpos2 = swidth/3 - swidth/80;int ypos2 = sheight - sheight/4-sheight/35;
		int xpos3 = swidth/2 - swidth/40;int ypos3 = sheight - sheight/4;
		int xpos4 = swidth/2+swidth/6 - swidth/32;int ypos4 = sheight - sheight/4-sheight/35;
		int xpos5 = swidth - swidth/6  - swidth/20;int ypos5 = sheight - sheight/4-sheight/10;
		
		private boolean time_to_spin_wheel=false;
		private float degree_reduce=0;	
		private int step=0;		
		private int rotate1 = -32;
		private int rotate2 = -15;
		private int rotate3 = 0;
		private int rotate4 = 11;
		private int rotate5 = 27;
		private int save_random = 0;
		
		/**
		 * Reads the layouts from game, so GameUI must have created all of them before this
		 * constructor runs.
		 */
		public SlotMachineMoveReelSpin(GameUI game)
		{
			super(100);
			mGame = game;
			// The cards are added first, in a fixed order that deal_or_draw relies on:
			// mChilds[0..51] are the 52 cards, indexed exactly like card_exist and random1..random5
			// (0..12 the c images, 13..25 d, 26..38 h, 39..51 s; within a suit 02..13 come first,
			// then 01). Inserting or reordering one of those addObject calls shifts their indices.
			c02_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c02_Layout));
			c03_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c03_Layout));
			c04_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c04_Layout));
			c05_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c05_Layout));
			c06_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c06_Layout));
			c07_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c07_Layout));
			c08_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c08_Layout));
			c09_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c09_Layout));
			c10_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c10_Layout));
			c11_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c11_Layout));
			c12_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c12_Layout));
			c13_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c13_Layout));
			c01_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.c01_Layout));
			d02_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d02_Layout));
			d03_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d03_Layout));
			d04_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d04_Layout));
			d05_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d05_Layout));
			d06_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d06_Layout));
			d07_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d07_Layout));
			d08_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d08_Layout));
			d09_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d09_Layout));
			d10_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d10_Layout));
			d11_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d11_Layout));
			d12_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d12_Layout));
			d13_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d13_Layout));
			d01_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.d01_Layout));
			h02_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h02_Layout));
			h03_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h03_Layout));
			h04_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h04_Layout));
			h05_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h05_Layout));
			h06_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h06_Layout));
			h07_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h07_Layout));
			h08_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h08_Layout));
			h09_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h09_Layout));
			h10_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h10_Layout));
			h11_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h11_Layout));
			h12_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h12_Layout));
			h13_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h13_Layout));
			h01_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.h01_Layout));
			s02_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s02_Layout));
			s03_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s03_Layout));
			s04_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s04_Layout));
			s05_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s05_Layout));
			s06_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s06_Layout));
			s07_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s07_Layout));
			s08_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s08_Layout));
			s09_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s09_Layout));
			s10_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s10_Layout));
			s11_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s11_Layout));
			s12_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s12_Layout));
			s13_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s13_Layout));
			s01_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.s01_Layout));
			// cover_image is child 52, right after the cards; the sprites after it are drawn
			// through their fields, not by index.
			cover_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.cover_Layout));
			// The background uses slot_skinLayout, which GameUI's constructor creates with twice
			// the screen width and height.
			frame_image = (OpenGLSprite) addObject(new OpenGLSprite(swidth/2,sheight/2,mGame.slot_skinLayout));
			volumeButton = (OpenGLSprite) addObject(new OpenGLSprite(swidth/5-swidth/24,sheight/3,mGame.volumeButtonLayout));
			verticalbar_image = (OpenGLSprite) addObject(new OpenGLSprite(swidth/2,sheight/2,mGame.verticalbar_Layout));
			blueband_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.blueband_Layout));
			dealbutton_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.dealbutton_Layout));
			drawbutton_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.drawbutton_Layout));
			// A single HOLD sprite, moved to and drawn at each held slot in turn every frame.
			hold_image = (RotateCard) addObject(new RotateCard(0, 0, mGame.hold_Layout));
			paytable_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.paytable_Layout));
			bank_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.bank_Layout));
			
			app1_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app1_Layout));
			app2_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app2_Layout));
			app3_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app3_Layout));
			app4_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app4_Layout));
			app5_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app5_Layout));
			app6_image = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.app6_Layout));

		}
		
		@Override
		public void step(float secondsElapsed)
		{
			// smileyTO counts down by the elapsed time and restarts at sSmileySpawn (1.3 s) when
			// it goes below zero; the base class's step runs afterwards.
			smileyTO -= secondsElapsed;
			if (smileyTO < 0)
			{
				smileyTO = sSmileySpawn;
			}
			super.step(secondsElapsed);
		}
		private OpenGLString strMyString3;
		/**
		 * The first two lines fix the mode flags, so the play_select branch is skipped and the
		 * frame goes to (0, sheight) on every call; when bank_select is true the last line moves
		 * it to (swidth, 0) instead. mSight is not read.
		 */
		public void moveTo(OpenGLVector mSight)
		{
			payline_select=true;
			play_select=false;
			if(play_select){frame_image.mPosition.set(swidth,sheight);}
			if(payline_select){frame_image.mPosition.set(0,sheight);}
			if(bank_select){frame_image.mPosition.set(swidth,0);}
		}
	
		public void shotAt(OpenGLVector mSight, int mWeapon)
		{
		
		}

		private void display_debug_note()
		{
					mHandler.post(new Runnable()
					{public void run()
					{
					}});
		}

		/**
		 * Runs once per rendered frame. It advances the tick counters first and, on its first
		 * call, posts credit and bet and moves the five card slots into place; the later blocks
		 * draw back to front and act on the flags set by onTouchEvent.
		 */
		@Override
		public void draw(GL10 gl)
		{
			

			Get_10mSecond(); Get_30mSecond(); Get_100mSecond(); GetFPS();

			hold = hold + 1;

			if(first_time)
			{
			if(!displayrefresh)
			{
			// Posted once, on the first frame, so the saved credit and the bet appear before any
			// tap.
			mHandler.post(new Runnable(){public void run(){
	
			strTotalCredit.set(""+displayable);
			strBet.set(""+bet);
			}});
			displayrefresh=true;
			}
			
			// Example with 1280x720: the row sits at y = 720 - 180 + 24 = 564, with slots at x =
			// 149, 394, 640, 884 and 1130.
			xpos1 = swidth/9+swidth/180;ypos1 = sheight - sheight/4 + sheight/30;
			xpos2 = swidth/3 - swidth/40;ypos2 = sheight - sheight/4+sheight/30;
			xpos3 = swidth/2;ypos3 = sheight - sheight/4 + sheight/30;
			xpos4 = swidth - swidth/3 + swidth/42;ypos4 = sheight - sheight/4+sheight/30;
			xpos5 = swidth - swidth/7  + swidth/40;ypos5 = sheight - sheight/4 + sheight/30;
			
			first_time=false;
			}
		
			 // Draw order is z order: the frame is drawn first as the background, and later draws
			 // cover it.
			 frame_image.draw(gl);
			
			// With a panel open (util) the bet column and pay table are not drawn; bank_image is
			// drawn at the pay table's position instead.
			if (!util)
			{
				fill_vertical_bar(gl);
			}
			// The pay table row of curMes lights only after more than 7 ticks of 100 ms, about 0.8
			// s, since the last deal or draw press, because that press zeroes xmsecond.
			if(xmsecond>7)
			{
				fill_blue_bar(gl);
				
			}
			
			if(!util)
			{
				paytable_image.mPosition.set(swidth/2 + swidth/250,sheight/3+sheight/6-sheight/150);
				paytable_image.draw(gl);
			}
			
			// A finished hand (draw_count 2) shows the deal image, since the next press deals;
			// before the first deal and while a dealt hand waits, the draw image is shown.
			if(draw_count==2)
			{
				dealbutton_image.mPosition.set(swidth/15,sheight/2-sheight/15-sheight/50);
				dealbutton_image.draw(gl);
			}
			else
			{
				drawbutton_image.mPosition.set(swidth/15,sheight/2-sheight/15-sheight/50);
				drawbutton_image.draw(gl);
			}

			// Reached on the first frame after a draw press on a dealt hand. Clearing gotDraw,
			// wait_forDraw and busy before deal_or_draw runs below makes the drawn cards appear
			// one by one again and keeps the fifth one from setting wait_forDraw, so the next
			// press starts a new deal.
			if(gotDeal && gotDraw){ time_to_refresh=true; gotDeal=false; gotDraw=false; wait_forDraw=false; busy=false; }
			
			// Card backs are drawn at all five slots first; deal_or_draw then draws faces over the
			// slots already revealed, so cards still to come show their back.
			if(bet>0 && !util) fill_cover(gl);
			// Pays at most once per hand: winloss is cleared by each deal or draw press and set
			// here right after display_winlost, which runs only after the draw (draw_count 2) and
			// more than 7 ticks later, when checkResults has already scored the drawn hand on an
			// earlier frame.
			if((!util && gotDeal) || (time_to_refresh && !speaker_button)){ deal_or_draw(gl); if(!winloss && draw_count==2 && xmsecond>7){display_winlost(gl); winloss=true;}}
			
			// Without a bet no hand can start, so busy is cleared and the prompt is posted while
			// time_10mSec is below 25; the counter restarts once it passes 80, giving a repeating
			// cycle.
			if(bet==0 && !util)
			{
				busy=false; 
				if(time_10mSec<25)
				{
					mHandler.post(new Runnable(){public void run(){					
					strGeneric.set("Please place your bet ! ");					
					}});
				}
				else if(time_10mSec>80) time_10mSec=0;
			}
			if(bet==5 && draw_count!=2 && draw_count!=1)
			{
				if(time_10mSec<25)
				{
					mHandler.post(new Runnable(){public void run(){					
					}});
				}
				else if(time_10mSec>80) time_10mSec=0;
			}
			
			// Example: bet 5 with a full house gives winner 45 and shows "BET 5, WIN 45, Actual
			// winning 40", the net after the 5 taken at the deal. It is posted while time_10mSec
			// is 70..80.
			if(winner>0 && draw_count==2 && !util)
			{
				busy=false; 
				if(time_10mSec>=70)
				{
					mHandler.post(new Runnable(){public void run(){					
					strGeneric.set("BET "+bet+", WIN "+winner+", Actual winning "+(winner-bet));
					}});
				}
				if(time_10mSec>80) time_10mSec=0;
			}
		
			else
			{
			// Reached only when the hand paid nothing, so after the draw a losing hand shows Game
			// Over.
			if(draw_count==2 && !util && xmsecond>7)
			{
				if(draw_count==2){busy=false;}
				if(time_10mSec<25)
				{
					mHandler.post(new Runnable(){public void run(){					
					strGeneric.set("Game Over ! ");
					}});
				}
				else if(time_10mSec>80) time_10mSec=0;
			}
			else if(!util && xmsecond>7 && draw_count==1 && !hold1 && !hold2 && !hold3 && !hold4 && !hold5 )
			{
				// After the deal, once the cards are up and no card is held yet, busy is cleared
				// here, which is what lets HOLD taps through; once a card is held this branch no
				// longer runs, but busy stays false.
				busy=false; 
				if(time_10mSec<25)
				{
					mHandler.post(new Runnable(){public void run(){					
					strGeneric.set("Select Card to HOLD ");
					}});
				}
				else if(time_10mSec>80) time_10mSec=0;
			}
			}
			
			// Scoring runs after deal_or_draw in the same frame, so checkResults reads
			// saverand1..saverand5 of the cards just picked. It waits while a panel or the volume
			// panel is open.
			if(!util && checkwin && !speaker_button){checkResults();checkwin=false;draw_done=true;}
			
			if(speaker_button && !util)
			{
				volumeButton.mPosition.set(swidth/6,sheight-sheight/3+sheight/20);
				volumeButton.draw(gl);
			}
			
			if(bank)
			{
				bank_image.mPosition.set(swidth/2 + swidth/250,sheight/3+sheight/6-sheight/150);
				bank_image.draw(gl);
			}
			
			// The more-apps panel draws app6 over the pay table area and app1..app5 at the five
			// card slots.
			if(more_apps)
			{
				app6_image.mPosition.set(swidth/2 + swidth/250,sheight/4+sheight/6);
				app6_image.draw(gl);

				app1_image.mPosition.set(xpos1,ypos1);
				app1_image.draw(gl);
				app2_image.mPosition.set(xpos2,ypos2);
				app2_image.draw(gl);
				app3_image.mPosition.set(xpos3,ypos3);
				app3_image.draw(gl);
				app4_image.mPosition.set(xpos4,ypos4);
				app4_image.draw(gl);
				app5_image.mPosition.set(xpos5,ypos5);
				app5_image.draw(gl);
				
			}

		}

		/**
		 * Adds bet times the multiplier of curMes to total_credit and total_win, saves and reloads
		 * the file so displayable follows, posts the new credit and plays the win sound. curMes 0
		 * and 10 match no branch, so nothing is paid for them.
		 */
		private void display_winlost(GL10 gl) 
		{
			if(curMes==9)
			{
				winner=bet*vroyalflush;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==8)
			{
				winner=bet*vstraightflush;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==4)
			{
				winner=bet*vfourofakind;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==5)
			{
				winner=bet*vfullhouse;
				
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==6)
			{
				winner=bet*vflush;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==7)
			{
				winner=bet*vstraight;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==3)
			{
				winner=bet*vthreeofakind;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==2)
			{
				winner=bet*vtwopair;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}
			if(curMes==1)
			{
				winner=bet*vonepair;
				total_credit+=winner;
				total_win+=winner;
				write_my_score();
				read_my_score();
				refresh_display();
				mSoundManager.playSound(SOUND_WIN);
			}

		}

		/**
		 * Posts displayable and bet to the credit and bet text lines through mHandler, so the
		 * OpenGLString updates run on the main looper.
		 */
		private void refresh_display() 
		{
			mHandler.post(new Runnable(){public void run(){
				
				strTotalCredit.set(""+displayable);
				strBet.set(""+bet);
				}});
			
		}

		/**
		 * Called every frame while a hand is live. For each slot not held it picks a card once per
		 * deal or draw (mranN) and reveals it after a slot-dependent number of 100 ms ticks since
		 * the press, so the cards appear in turn; held cards show at once with the HOLD tag. When
		 * the fifth slot shows while busy, the deal ends by setting wait_forDraw and checkwin.
		 */
		private void deal_or_draw(GL10 gl) 
		{
			// Positions come from the randomN values left by the previous call; a card picked
			// further down is placed by the next call, before its timed reveal, since msecond
			// steps at most once per frame.
			setup_cards(gl); 
			
			if(!hold1)
			
			{

				if(!mran1)
				{
					while(!mran1)
					{
						// Retries until it finds an index not marked 1 in card_exist, then marks
						// it. At most nine cards are marked when a pick is made, so each try
						// succeeds with odds of at least 43/52.
						random1 = new Random().nextInt(52); 
						if(card_exist[random1]!=1)
						{
							card_exist[random1]=1;
							saverand1=random1;
							mran1=true;
						}
					}
				}
				 // msecond is zeroed by the press, so slot 1 shows after the second 100 ms tick,
				 // slot 2 after the third, and so on to slot 5 after the sixth; gotDraw shows the
				 // card without waiting.
				 if(msecond>1 || gotDraw) 
				{
					mChilds[random1].draw(gl);
										 
				 if(!sound1)
						{
					
							mSoundManager.playSound(SOUND_CARDHIT);
							sound1=true;   
						}
					
				}
				
			}
			
			else
			{
				
				
				// A held card keeps its randomN and sprite position from the deal, so it is drawn
				// without a new pick, with the HOLD sprite moved over its slot.
				mChilds[random1].draw(gl);
				hold_image.mPosition.set(xpos1,ypos1);
				hold_image.draw(gl);
				 if(!sound1)
						{				
							mSoundManager.playSound(SOUND_CARDHIT);										
							sound1=true;   
						}
				 
			}
		
			
			if(!hold2)
			{
				if(!mran2)
				{
					while(!mran2)
					{

						random2 = new Random().nextInt(52); 
						if(card_exist[random2]!=1)
						{
							card_exist[random2]=1;
							saverand2=random2;
							mran2=true;
						}
					}
				}
				if(msecond>2 || gotDraw) 
				{
					mChilds[random2].draw(gl);
					
					if(!sound2)
					{
						mSoundManager.playSound(SOUND_CARDHIT);						
						sound2=true;   
					}
					
				}
				
			}
			else
			{
				
				mChilds[random2].draw(gl);
				hold_image.mPosition.set(xpos2,ypos2);
				hold_image.draw(gl);
				if(!sound2)
				{				
					mSoundManager.playSound(SOUND_CARDHIT);
					sound2=true;   
				}
			}
			
			
			if(!hold3)
			{
				if(!mran3)
				{
					while(!mran3)
					{
						random3 = new Random().nextInt(52); 
						if(card_exist[random3]!=1)
						{
							card_exist[random3]=1;
							saverand3=random3;
							mran3=true;
						}
					}
				}

				if(msecond>3 || gotDraw) 
				{
					mChilds[random3].draw(gl);

					if(!sound3)
					{
						mSoundManager.playSound(SOUND_CARDHIT);						
						sound3=true;   
					}
				}
				
			
			}else 
			{
		
				mChilds[random3].draw(gl);
				hold_image.mPosition.set(xpos3,ypos3);
				hold_image.draw(gl);
				if(!sound3)
				{				
					mSoundManager.playSound(SOUND_CARDHIT);
					sound3=true;   
				}
			}
			
			if(!hold4)
			{
				if(!mran4)
				{
					while(!mran4)
					{
						random4 = new Random().nextInt(52); 
						if(card_exist[random4]!=1)
						{
							card_exist[random4]=1;
							saverand4=random4;
							mran4=true;
						}
					}
				}
				if(msecond>4 || gotDraw) 
				{
					mChilds[random4].draw(gl);
					if(!sound4)
					{
						mSoundManager.playSound(SOUND_CARDHIT);						
						sound4=true;   
					}
				}
				
			
			}else 
			{
				
				mChilds[random4].draw(gl);
				hold_image.mPosition.set(xpos4,ypos4);
				hold_image.draw(gl);
				if(!sound4)
				{			
					mSoundManager.playSound(SOUND_CARDHIT);
					sound4=true;   
				}
			}
			
			if(!hold5)
			{
				if(!mran5)
				{
					while(!mran5)
					{

						random5 = new Random().nextInt(52); 
						if(card_exist[random5]!=1)
						{
							card_exist[random5]=1;
							saverand5=random5;
							mran5=true;
						}
					}
				}
				if(msecond>5 || gotDraw)
				{
					mChilds[random5].draw(gl);
					
					if(!sound5)
					{
						mSoundManager.playSound(SOUND_CARDHIT);						
						sound5=true;   
					}
					
					if(busy){wait_forDraw=true; checkwin=true; draw_done=true;} 
				}
				
			
			
			}else 
			{
				
				mChilds[random5].draw(gl);
				hold_image.mPosition.set(xpos5,ypos5);
				hold_image.draw(gl);
				if(!sound5)
				{				
					mSoundManager.playSound(SOUND_CARDHIT);
					sound5=true;   
				}
				
				if(busy){wait_forDraw=true; checkwin=true; draw_done=true;} 
				
			}
			
			// saverandN equals randomN after every call, which is what checkResults reads later in
			// the same frame.
			saverand1=random1;
			saverand2=random2;
			saverand3=random3;
			saverand4=random4;
			saverand5=random5;

		}
		
		/**
		 * Scores the five cards in saverand1..saverand5: each index is split into suit and rank,
		 * the ranks are sorted, and flush, straight, four, three and pair tests set flags that
		 * pick curMes by priority. Example: indices 9, 22, 30, 40, 5 give ranks 9, 9, 4, 1, 5,
		 * sorted 1, 4, 5, 9, 9; the pair of rank 9 sets high, so curMes is 1.
		 */
		private void checkResults() 
		{
		
		
		// These result flags are not among those reset a few lines below, so they are cleared here
		// to keep nothing from the last hand.
		highpair=false;
		fullhouse=false;
		royalflush=false;
		straightflush=false;
		
		   hands[0]=saverand1;
		   hands[1]=saverand2;
		   hands[2]=saverand3;
		   hands[3]=saverand4;
		   hands[4]=saverand5;
		
		   suit[0] = saverand1/13;
		   suit[1] = saverand2/13;
		   suit[2] = saverand3/13;
		   suit[3] = saverand4/13;
		   suit[4] = saverand5/13;
		
		   marker=false;
		   pair=high=royal=straight=two=three=flush=four=false;
		   // 15 is above every rank 0..12, so with no three of a kind the pair test below excludes
		   // no rank.
		   threeVal = 15;
		 
		  for(int k = 0;k < 5;k++)
		  {
		      // Rank is index % 13, from 0 for a two to 12 for an ace; e.g. index 30 has suit 2
		      // and rank 30 - 26 = 4, a six.
		      value[k] = hands[k] -(suit[k] * 13);
		  }
		

		  // Bubble sort of the five ranks into ascending order, which the straight, four and three
		  // tests rely on.
		  for( i = 0;i < 4;i++)
{
    for( j = 1;j < 5-i;j++)
    {
        if(value[j-1] > value[j])
        {
           temp=value[j-1];
           value[j-1]=value[j];
           value[j]=temp;
        }
    }
}
		 		 
		 if(suit[0] == suit[1] && suit[0] == suit[2] && suit[0] == suit[3] && suit[0] == suit[4]) { flush = true;}
		 straight = true;
		  
		  // A straight needs each sorted rank one above the one before, e.g. 5, 6, 7, 8, 9.
		  for(i = 1; i < 5;i++)
		  {
		      if(value[i] != value[i-1]+1)
		      {
		          straight = false;
		          break;
		      }
		  }
		  // The ace (12) also plays low, below the two: A-2-3-4-5 sorts to 0,1,2,3,12.
		  if(value[0] == 0 && value[1] == 1 && value[2] == 2 && value[3] == 3 && value[4] == 12) {straight = true;}
		  
		  // Ranks 8..12, ten to ace, form the only straight whose lowest rank is above 7, so this
		  // marks 10-J-Q-K-A; the ace-low straight has lowest rank 0 and is never royal.
		  if(straight && value[0] > 7) {royal = true;}
		  
		  // After sorting, four equal ranks must fill either the first four or the last four
		  // places.
		  if(value[0] == value[1] && value[0] == value[2] && value[0] == value[3]) {four = true;}
		  else if (value[1] == value[2] && value[1] == value[3] && value[1] == value[4]) {four = true;}
		  if(!four)
		  {
		      for(i = 2; i < 5;i++)
		      {
		          // threeVal keeps the rank of the three so the pair scan below skips those cards.
		          if(value[i-2] == value[i-1] && value[i-1] == value[i]) { three = true; threeVal = value[i];}
		      }
		
		      for(i = 1; i < 5;i++)
		      {
		          // A second adjacent matching pair sets two. Example full house 1, 1, 5, 5, 5:
		          // threeVal is 5, the 1s set pair and the 5s are skipped, so curMes is 5. Two low
		          // pairs such as 0, 0, 3, 3, 7 still give curMes 2.
		          if(value[i-1] == value[i] && value[i] != threeVal) 
		          {
		              // Ranks above 8 are jack, queen, king and ace, so only those pairs count as
		              // jacks or better.
		              if(value[i] > 8) { high = true;highpair=true;}
		              if(pair) {two = true;}
		              else {pair = true;}
		          }
		      }
		  }
		   //  jacks or better
		
		if(four){curMes=4;}
		else if(pair && three){curMes=5;fullhouse=true;}
		else if(two){curMes=2;}
		else if(three) {curMes=3;}
		else if(pair && high){curMes=1;}
		else if(straight && flush && royal){curMes=9;royalflush=true;}
		else if(straight && flush){curMes=8;straightflush=true;}
		else if(straight){curMes=7;}
		else if(flush){curMes=6;}
		else{curMes=10;}
		}
		
		
		/**
		 * Moves the sprite of each slot's card to that slot: randomN names a card index 0..51, and
		 * the sprite with that index gets (xposN, yposN). Exactly one test per slot matches; e.g.
		 * random3 = 34 moves h10_image to (xpos3, ypos3).
		 */
		private void setup_cards(GL10 gl) {
			
			if(random1==0){c02_image.mPosition.set(xpos1,ypos1);}
			if(random1==1){c03_image.mPosition.set(xpos1,ypos1);}
			if(random1==2){c04_image.mPosition.set(xpos1,ypos1);}
			if(random1==3){c05_image.mPosition.set(xpos1,ypos1);}
			if(random1==4){c06_image.mPosition.set(xpos1,ypos1);}
			if(random1==5){c07_image.mPosition.set(xpos1,ypos1);}
			if(random1==6){c08_image.mPosition.set(xpos1,ypos1);}
			if(random1==7){c09_image.mPosition.set(xpos1,ypos1);}
			if(random1==8){c10_image.mPosition.set(xpos1,ypos1);}
			if(random1==9){c11_image.mPosition.set(xpos1,ypos1);}
			if(random1==10){c12_image.mPosition.set(xpos1,ypos1);}
			if(random1==11){c13_image.mPosition.set(xpos1,ypos1);}
			if(random1==12){c01_image.mPosition.set(xpos1,ypos1);}

			if(random1==13){d02_image.mPosition.set(xpos1,ypos1);}
			if(random1==14){d03_image.mPosition.set(xpos1,ypos1);}
			if(random1==15){d04_image.mPosition.set(xpos1,ypos1);}
			if(random1==16){d05_image.mPosition.set(xpos1,ypos1);}
			if(random1==17){d06_image.mPosition.set(xpos1,ypos1);}
			if(random1==18){d07_image.mPosition.set(xpos1,ypos1);}
			if(random1==19){d08_image.mPosition.set(xpos1,ypos1);}
			if(random1==20){d09_image.mPosition.set(xpos1,ypos1);}
			if(random1==21){d10_image.mPosition.set(xpos1,ypos1);}
			if(random1==22){d11_image.mPosition.set(xpos1,ypos1);}
			if(random1==23){d12_image.mPosition.set(xpos1,ypos1);}
			if(random1==24){d13_image.mPosition.set(xpos1,ypos1);}
			if(random1==25){d01_image.mPosition.set(xpos1,ypos1);}
			
			if(random1==26){h02_image.mPosition.set(xpos1,ypos1);}
			if(random1==27){h03_image.mPosition.set(xpos1,ypos1);}
			if(random1==28){h04_image.mPosition.set(xpos1,ypos1);}
			if(random1==29){h05_image.mPosition.set(xpos1,ypos1);}
			if(random1==30){h06_image.mPosition.set(xpos1,ypos1);}
			if(random1==31){h07_image.mPosition.set(xpos1,ypos1);}
			if(random1==32){h08_image.mPosition.set(xpos1,ypos1);}
			if(random1==33){h09_image.mPosition.set(xpos1,ypos1);}
			if(random1==34){h10_image.mPosition.set(xpos1,ypos1);}
			if(random1==35){h11_image.mPosition.set(xpos1,ypos1);}
			if(random1==36){h12_image.mPosition.set(xpos1,ypos1);}
			if(random1==37){h13_image.mPosition.set(xpos1,ypos1);}
			if(random1==38){h01_image.mPosition.set(xpos1,ypos1);}

			if(random1==39){s02_image.mPosition.set(xpos1,ypos1);}
			if(random1==40){s03_image.mPosition.set(xpos1,ypos1);}
			if(random1==41){s04_image.mPosition.set(xpos1,ypos1);}
			if(random1==42){s05_image.mPosition.set(xpos1,ypos1);}
			if(random1==43){s06_image.mPosition.set(xpos1,ypos1);}
			if(random1==44){s07_image.mPosition.set(xpos1,ypos1);}
			if(random1==45){s08_image.mPosition.set(xpos1,ypos1);}
			if(random1==46){s09_image.mPosition.set(xpos1,ypos1);}
			if(random1==47){s10_image.mPosition.set(xpos1,ypos1);}
			if(random1==48){s11_image.mPosition.set(xpos1,ypos1);}
			if(random1==49){s12_image.mPosition.set(xpos1,ypos1);}
			if(random1==50){s13_image.mPosition.set(xpos1,ypos1);}
			if(random1==51){s01_image.mPosition.set(xpos1,ypos1);}

			
			if(random2==0){c02_image.mPosition.set(xpos2,ypos2);}
			if(random2==1){c03_image.mPosition.set(xpos2,ypos2);}
			if(random2==2){c04_image.mPosition.set(xpos2,ypos2);}
			if(random2==3){c05_image.mPosition.set(xpos2,ypos2);}
			if(random2==4){c06_image.mPosition.set(xpos2,ypos2);}
			if(random2==5){c07_image.mPosition.set(xpos2,ypos2);}
			if(random2==6){c08_image.mPosition.set(xpos2,ypos2);}
			if(random2==7){c09_image.mPosition.set(xpos2,ypos2);}
			if(random2==8){c10_image.mPosition.set(xpos2,ypos2);}
			if(random2==9){c11_image.mPosition.set(xpos2,ypos2);}
			if(random2==10){c12_image.mPosition.set(xpos2,ypos2);}
			if(random2==11){c13_image.mPosition.set(xpos2,ypos2);}
			if(random2==12){c01_image.mPosition.set(xpos2,ypos2);}

			if(random2==13){d02_image.mPosition.set(xpos2,ypos2);}
			if(random2==14){d03_image.mPosition.set(xpos2,ypos2);}
			if(random2==15){d04_image.mPosition.set(xpos2,ypos2);}
			if(random2==16){d05_image.mPosition.set(xpos2,ypos2);}
			if(random2==17){d06_image.mPosition.set(xpos2,ypos2);}
			if(random2==18){d07_image.mPosition.set(xpos2,ypos2);}
			if(random2==19){d08_image.mPosition.set(xpos2,ypos2);}
			if(random2==20){d09_image.mPosition.set(xpos2,ypos2);}
			if(random2==21){d10_image.mPosition.set(xpos2,ypos2);}
			if(random2==22){d11_image.mPosition.set(xpos2,ypos2);}
			if(random2==23){d12_image.mPosition.set(xpos2,ypos2);}
			if(random2==24){d13_image.mPosition.set(xpos2,ypos2);}
			if(random2==25){d01_image.mPosition.set(xpos2,ypos2);}
			
			if(random2==26){h02_image.mPosition.set(xpos2,ypos2);}
			if(random2==27){h03_image.mPosition.set(xpos2,ypos2);}
			if(random2==28){h04_image.mPosition.set(xpos2,ypos2);}
			if(random2==29){h05_image.mPosition.set(xpos2,ypos2);}
			if(random2==30){h06_image.mPosition.set(xpos2,ypos2);}
			if(random2==31){h07_image.mPosition.set(xpos2,ypos2);}
			if(random2==32){h08_image.mPosition.set(xpos2,ypos2);}
			if(random2==33){h09_image.mPosition.set(xpos2,ypos2);}
			if(random2==34){h10_image.mPosition.set(xpos2,ypos2);}
			if(random2==35){h11_image.mPosition.set(xpos2,ypos2);}
			if(random2==36){h12_image.mPosition.set(xpos2,ypos2);}
			if(random2==37){h13_image.mPosition.set(xpos2,ypos2);}
			if(random2==38){h01_image.mPosition.set(xpos2,ypos2);}

			if(random2==39){s02_image.mPosition.set(xpos2,ypos2);}
			if(random2==40){s03_image.mPosition.set(xpos2,ypos2);}
			if(random2==41){s04_image.mPosition.set(xpos2,ypos2);}
			if(random2==42){s05_image.mPosition.set(xpos2,ypos2);}
			if(random2==43){s06_image.mPosition.set(xpos2,ypos2);}
			if(random2==44){s07_image.mPosition.set(xpos2,ypos2);}
			if(random2==45){s08_image.mPosition.set(xpos2,ypos2);}
			if(random2==46){s09_image.mPosition.set(xpos2,ypos2);}
			if(random2==47){s10_image.mPosition.set(xpos2,ypos2);}
			if(random2==48){s11_image.mPosition.set(xpos2,ypos2);}
			if(random2==49){s12_image.mPosition.set(xpos2,ypos2);}
			if(random2==50){s13_image.mPosition.set(xpos2,ypos2);}
			if(random2==51){s01_image.mPosition.set(xpos2,ypos2);}
			
			
			
			if(random3==0){c02_image.mPosition.set(xpos3,ypos3);}
			if(random3==1){c03_image.mPosition.set(xpos3,ypos3);}
			if(random3==2){c04_image.mPosition.set(xpos3,ypos3);}
			if(random3==3){c05_image.mPosition.set(xpos3,ypos3);}
			if(random3==4){c06_image.mPosition.set(xpos3,ypos3);}
			if(random3==5){c07_image.mPosition.set(xpos3,ypos3);}
			if(random3==6){c08_image.mPosition.set(xpos3,ypos3);}
			if(random3==7){c09_image.mPosition.set(xpos3,ypos3);}
			if(random3==8){c10_image.mPosition.set(xpos3,ypos3);}
			if(random3==9){c11_image.mPosition.set(xpos3,ypos3);}
			if(random3==10){c12_image.mPosition.set(xpos3,ypos3);}
			if(random3==11){c13_image.mPosition.set(xpos3,ypos3);}
			if(random3==12){c01_image.mPosition.set(xpos3,ypos3);}

			if(random3==13){d02_image.mPosition.set(xpos3,ypos3);}
			if(random3==14){d03_image.mPosition.set(xpos3,ypos3);}
			if(random3==15){d04_image.mPosition.set(xpos3,ypos3);}
			if(random3==16){d05_image.mPosition.set(xpos3,ypos3);}
			if(random3==17){d06_image.mPosition.set(xpos3,ypos3);}
			if(random3==18){d07_image.mPosition.set(xpos3,ypos3);}
			if(random3==19){d08_image.mPosition.set(xpos3,ypos3);}
			if(random3==20){d09_image.mPosition.set(xpos3,ypos3);}
			if(random3==21){d10_image.mPosition.set(xpos3,ypos3);}
			if(random3==22){d11_image.mPosition.set(xpos3,ypos3);}
			if(random3==23){d12_image.mPosition.set(xpos3,ypos3);}
			if(random3==24){d13_image.mPosition.set(xpos3,ypos3);}
			if(random3==25){d01_image.mPosition.set(xpos3,ypos3);}
			
			if(random3==26){h02_image.mPosition.set(xpos3,ypos3);}
			if(random3==27){h03_image.mPosition.set(xpos3,ypos3);}
			if(random3==28){h04_image.mPosition.set(xpos3,ypos3);}
			if(random3==29){h05_image.mPosition.set(xpos3,ypos3);}
			if(random3==30){h06_image.mPosition.set(xpos3,ypos3);}
			if(random3==31){h07_image.mPosition.set(xpos3,ypos3);}
			if(random3==32){h08_image.mPosition.set(xpos3,ypos3);}
			if(random3==33){h09_image.mPosition.set(xpos3,ypos3);}
			if(random3==34){h10_image.mPosition.set(xpos3,ypos3);}
			if(random3==35){h11_image.mPosition.set(xpos3,ypos3);}
			if(random3==36){h12_image.mPosition.set(xpos3,ypos3);}
			if(random3==37){h13_image.mPosition.set(xpos3,ypos3);}
			if(random3==38){h01_image.mPosition.set(xpos3,ypos3);}

			if(random3==39){s02_image.mPosition.set(xpos3,ypos3);}
			if(random3==40){s03_image.mPosition.set(xpos3,ypos3);}
			if(random3==41){s04_image.mPosition.set(xpos3,ypos3);}
			if(random3==42){s05_image.mPosition.set(xpos3,ypos3);}
			if(random3==43){s06_image.mPosition.set(xpos3,ypos3);}
			if(random3==44){s07_image.mPosition.set(xpos3,ypos3);}
			if(random3==45){s08_image.mPosition.set(xpos3,ypos3);}
			if(random3==46){s09_image.mPosition.set(xpos3,ypos3);}
			if(random3==47){s10_image.mPosition.set(xpos3,ypos3);}
			if(random3==48){s11_image.mPosition.set(xpos3,ypos3);}
			if(random3==49){s12_image.mPosition.set(xpos3,ypos3);}
			if(random3==50){s13_image.mPosition.set(xpos3,ypos3);}
			if(random3==51){s01_image.mPosition.set(xpos3,ypos3);}
			
			
			
			if(random4==0){c02_image.mPosition.set(xpos4,ypos4);}
			if(random4==1){c03_image.mPosition.set(xpos4,ypos4);}
			if(random4==2){c04_image.mPosition.set(xpos4,ypos4);}
			if(random4==3){c05_image.mPosition.set(xpos4,ypos4);}
			if(random4==4){c06_image.mPosition.set(xpos4,ypos4);}
			if(random4==5){c07_image.mPosition.set(xpos4,ypos4);}
			if(random4==6){c08_image.mPosition.set(xpos4,ypos4);}
			if(random4==7){c09_image.mPosition.set(xpos4,ypos4);}
			if(random4==8){c10_image.mPosition.set(xpos4,ypos4);}
			if(random4==9){c11_image.mPosition.set(xpos4,ypos4);}
			if(random4==10){c12_image.mPosition.set(xpos4,ypos4);}
			if(random4==11){c13_image.mPosition.set(xpos4,ypos4);}
			if(random4==12){c01_image.mPosition.set(xpos4,ypos4);}

			if(random4==13){d02_image.mPosition.set(xpos4,ypos4);}
			if(random4==14){d03_image.mPosition.set(xpos4,ypos4);}
			if(random4==15){d04_image.mPosition.set(xpos4,ypos4);}
			if(random4==16){d05_image.mPosition.set(xpos4,ypos4);}
			if(random4==17){d06_image.mPosition.set(xpos4,ypos4);}
			if(random4==18){d07_image.mPosition.set(xpos4,ypos4);}
			if(random4==19){d08_image.mPosition.set(xpos4,ypos4);}
			if(random4==20){d09_image.mPosition.set(xpos4,ypos4);}
			if(random4==21){d10_image.mPosition.set(xpos4,ypos4);}
			if(random4==22){d11_image.mPosition.set(xpos4,ypos4);}
			if(random4==23){d12_image.mPosition.set(xpos4,ypos4);}
			if(random4==24){d13_image.mPosition.set(xpos4,ypos4);}
			if(random4==25){d01_image.mPosition.set(xpos4,ypos4);}
			
			if(random4==26){h02_image.mPosition.set(xpos4,ypos4);}
			if(random4==27){h03_image.mPosition.set(xpos4,ypos4);}
			if(random4==28){h04_image.mPosition.set(xpos4,ypos4);}
			if(random4==29){h05_image.mPosition.set(xpos4,ypos4);}
			if(random4==30){h06_image.mPosition.set(xpos4,ypos4);}
			if(random4==31){h07_image.mPosition.set(xpos4,ypos4);}
			if(random4==32){h08_image.mPosition.set(xpos4,ypos4);}
			if(random4==33){h09_image.mPosition.set(xpos4,ypos4);}
			if(random4==34){h10_image.mPosition.set(xpos4,ypos4);}
			if(random4==35){h11_image.mPosition.set(xpos4,ypos4);}
			if(random4==36){h12_image.mPosition.set(xpos4,ypos4);}
			if(random4==37){h13_image.mPosition.set(xpos4,ypos4);}
			if(random4==38){h01_image.mPosition.set(xpos4,ypos4);}

			if(random4==39){s02_image.mPosition.set(xpos4,ypos4);}
			if(random4==40){s03_image.mPosition.set(xpos4,ypos4);}
			if(random4==41){s04_image.mPosition.set(xpos4,ypos4);}
			if(random4==42){s05_image.mPosition.set(xpos4,ypos4);}
			if(random4==43){s06_image.mPosition.set(xpos4,ypos4);}
			if(random4==44){s07_image.mPosition.set(xpos4,ypos4);}
			if(random4==45){s08_image.mPosition.set(xpos4,ypos4);}
			if(random4==46){s09_image.mPosition.set(xpos4,ypos4);}
			if(random4==47){s10_image.mPosition.set(xpos4,ypos4);}
			if(random4==48){s11_image.mPosition.set(xpos4,ypos4);}
			if(random4==49){s12_image.mPosition.set(xpos4,ypos4);}
			if(random4==50){s13_image.mPosition.set(xpos4,ypos4);}
			if(random4==51){s01_image.mPosition.set(xpos4,ypos4);}
			
			
			
			if(random5==0){c02_image.mPosition.set(xpos5,ypos5);}
			if(random5==1){c03_image.mPosition.set(xpos5,ypos5);}
			if(random5==2){c04_image.mPosition.set(xpos5,ypos5);}
			if(random5==3){c05_image.mPosition.set(xpos5,ypos5);}
			if(random5==4){c06_image.mPosition.set(xpos5,ypos5);}
			if(random5==5){c07_image.mPosition.set(xpos5,ypos5);}
			if(random5==6){c08_image.mPosition.set(xpos5,ypos5);}
			if(random5==7){c09_image.mPosition.set(xpos5,ypos5);}
			if(random5==8){c10_image.mPosition.set(xpos5,ypos5);}
			if(random5==9){c11_image.mPosition.set(xpos5,ypos5);}
			if(random5==10){c12_image.mPosition.set(xpos5,ypos5);}
			if(random5==11){c13_image.mPosition.set(xpos5,ypos5);}
			if(random5==12){c01_image.mPosition.set(xpos5,ypos5);}

			if(random5==13){d02_image.mPosition.set(xpos5,ypos5);}
			if(random5==14){d03_image.mPosition.set(xpos5,ypos5);}
			if(random5==15){d04_image.mPosition.set(xpos5,ypos5);}
			if(random5==16){d05_image.mPosition.set(xpos5,ypos5);}
			if(random5==17){d06_image.mPosition.set(xpos5,ypos5);}
			if(random5==18){d07_image.mPosition.set(xpos5,ypos5);}
			if(random5==19){d08_image.mPosition.set(xpos5,ypos5);}
			if(random5==20){d09_image.mPosition.set(xpos5,ypos5);}
			if(random5==21){d10_image.mPosition.set(xpos5,ypos5);}
			if(random5==22){d11_image.mPosition.set(xpos5,ypos5);}
			if(random5==23){d12_image.mPosition.set(xpos5,ypos5);}
			if(random5==24){d13_image.mPosition.set(xpos5,ypos5);}
			if(random5==25){d01_image.mPosition.set(xpos5,ypos5);}
			
			if(random5==26){h02_image.mPosition.set(xpos5,ypos5);}
			if(random5==27){h03_image.mPosition.set(xpos5,ypos5);}
			if(random5==28){h04_image.mPosition.set(xpos5,ypos5);}
			if(random5==29){h05_image.mPosition.set(xpos5,ypos5);}
			if(random5==30){h06_image.mPosition.set(xpos5,ypos5);}
			if(random5==31){h07_image.mPosition.set(xpos5,ypos5);}
			if(random5==32){h08_image.mPosition.set(xpos5,ypos5);}
			if(random5==33){h09_image.mPosition.set(xpos5,ypos5);}
			if(random5==34){h10_image.mPosition.set(xpos5,ypos5);}
			if(random5==35){h11_image.mPosition.set(xpos5,ypos5);}
			if(random5==36){h12_image.mPosition.set(xpos5,ypos5);}
			if(random5==37){h13_image.mPosition.set(xpos5,ypos5);}
			if(random5==38){h01_image.mPosition.set(xpos5,ypos5);}

			if(random5==39){s02_image.mPosition.set(xpos5,ypos5);}
			if(random5==40){s03_image.mPosition.set(xpos5,ypos5);}
			if(random5==41){s04_image.mPosition.set(xpos5,ypos5);}
			if(random5==42){s05_image.mPosition.set(xpos5,ypos5);}
			if(random5==43){s06_image.mPosition.set(xpos5,ypos5);}
			if(random5==44){s07_image.mPosition.set(xpos5,ypos5);}
			if(random5==45){s08_image.mPosition.set(xpos5,ypos5);}
			if(random5==46){s09_image.mPosition.set(xpos5,ypos5);}
			if(random5==47){s10_image.mPosition.set(xpos5,ypos5);}
			if(random5==48){s11_image.mPosition.set(xpos5,ypos5);}
			if(random5==49){s12_image.mPosition.set(xpos5,ypos5);}
			if(random5==50){s13_image.mPosition.set(xpos5,ypos5);}
			if(random5==51){s01_image.mPosition.set(xpos5,ypos5);}
			
		}

		/**
		 * One cover sprite is moved to each slot and drawn there in turn, giving five card backs
		 * from a single object.
		 */
		private void fill_cover(GL10 gl) 
		{
				cover_image.mPosition.set(xpos1,ypos1); cover_image.draw(gl);		
				cover_image.mPosition.set(xpos2,ypos2); cover_image.draw(gl);	
				cover_image.mPosition.set(xpos3,ypos3); cover_image.draw(gl);	
				cover_image.mPosition.set(xpos4,ypos4); cover_image.draw(gl);	
				cover_image.mPosition.set(xpos5,ypos5); cover_image.draw(gl);	

		}

		/**
		 * Draws the bet column marker: bet 1 sits at x = swidth/2 - swidth/150 and each higher bet
		 * moves right by mar = swidth/19. With swidth 1280, mar is 67 and bet 3 lands at 632 + 134
		 * = 766. Bet 0 draws nothing.
		 */
		private void fill_vertical_bar(GL10 gl) 
		{
			int mar =swidth/19;	
		
			if(bet==1) 
			{
				verticalbar_image.mPosition.set(swidth/2-swidth/150,sheight/4+sheight/19-sheight/200); 				
				verticalbar_image.draw(gl);
			}
		
			if(bet==2) 
			{
				verticalbar_image.mPosition.set(swidth/2-swidth/150+mar,sheight/4+sheight/19-sheight/200); 				
				verticalbar_image.draw(gl);
			}
		
			if(bet==3) 
			{
				verticalbar_image.mPosition.set(swidth/2-swidth/150+mar*2,sheight/4+sheight/19-sheight/200); 				
				verticalbar_image.draw(gl);
			}
		
			if(bet==4) 
			{ 			
				// Columns 4 and 5 get a wider bar; the scale stays set on the sprite, so it is put
				// back to 1 after the tests for the next frame.
				verticalbar_image.mScale.set(1.2f, 1);
				verticalbar_image.mPosition.set(swidth/2+swidth/300+mar*3,sheight/4+sheight/19-sheight/200); 				
				verticalbar_image.draw(gl);
			}
			if(bet==5) 
			{ 			
				verticalbar_image.mScale.set(1.5f, 1);
				verticalbar_image.mPosition.set(swidth/2+swidth/55+mar*4,sheight/4+sheight/19-sheight/200); 				
				verticalbar_image.draw(gl);
			}			
			
			verticalbar_image.mScale.set(1, 1);		
		}

		/**
		 * Lights the pay table row of curMes; rows step by mar = sheight/21 from royal flush at
		 * sheight/8, in the order 9, 8, 4, 5, 6, 7, 3, 2, 1. With sheight 720, full house (third
		 * step) sits at 90 - 10 + 3 * 34 = 182. curMes 0 and 10 draw no row.
		 */
		private void fill_blue_bar(GL10 gl) 
		{
		int mar =sheight/21;	
 
			if(curMes==9) 
			{ 			
 				
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8+sheight/250); 				
				blueband_image.draw(gl);
			}
			if(curMes==8) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/250+mar); 				
				blueband_image.draw(gl);
			}
			if(curMes==4) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/150+mar*2); 				
				blueband_image.draw(gl);
			}
			if(curMes==5) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/70+mar*3); 				
				blueband_image.draw(gl);
			}
			if(curMes==6) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/55+mar*4); 				
				blueband_image.draw(gl);
			}
			if(curMes==7) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/38+mar*5); 				
				blueband_image.draw(gl);
			}

			if(curMes==3) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/30+mar*6); 				
				blueband_image.draw(gl);
			}
			if(curMes==2) 
			{
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/26+mar*7); 				
				blueband_image.draw(gl);
			}
			if(curMes==1) 
			{ 			
				
				blueband_image.mPosition.set(swidth/2+swidth/250,sheight/8-sheight/26+mar*8); 				
				blueband_image.draw(gl);
			}
	
		}
		
	}
	
	
	/**
	 * Last touch position in view pixels. A handled region sets xpos to -100 or -1000 afterwards,
	 * so later regions that need x above some bound do not take the same tap.
	 */
	private int xpos,ypos;
	private OpenGLVector mAim;
	private OpenGLVector mTrackPadPos;
	private OpenGLVector mTrackPadDelta;
	private OpenGLString strTotalCredit;
	private OpenGLString strBet;
	private OpenGLString strGeneric;
	private OpenGLString strWinner;
	private OpenGLString strStatistic;
	private boolean mInverted;
	/**
	 * Length in ms of the window GetFPS averages over.
	 */
	final long mSkipTime = 5000L;
	long mLastTime;
	long mStartTime;
	long mFrames;
	boolean showFPS;
	/**
	 * Start of the current interval for each tick counter.
	 */
	private long currentTime100 = System.currentTimeMillis() ;
	private long currentTime10 = System.currentTimeMillis() ;
	private long currentTime30 = System.currentTimeMillis() ;
	
	 /**
	  * Creates all sprite layouts first, sized from swidth and sheight, then the sprite container
	  * that reads them, the sounds, and the text lines on a dashboard object. Card, cover and HOLD
	  * layouts get the same size arguments, so any card sprite fits any slot.
	  */
	 public GameUI (OpenGLActivity activity) 
	  {
		  super(activity);
		   // GetFPS counts frames only while showFPS is set.
		   showFPS = true;	
		 
		
		   cover_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.cover1, 0, 0, 256, 256);
		 
		  slot_skinLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth*2, sheight*2, R.drawable.gameskin1, 0, 0, 2048, 1234);
		
		 
		  paytable_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/2+swidth/18+swidth/200, sheight/2+sheight/3, R.drawable.paytable, 0, 0, 512, 512);
		  bank_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/2+swidth/18+swidth/200, sheight/2+sheight/3, R.drawable.bank, 0, 0, 512, 512);
		 
		  volumeButtonLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, sheight/2, sheight/2, R.drawable.volume_button, 0, 0, 512, 512);
		 	 
		  verticalbar_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/20, sheight/3+sheight/15, R.drawable.verticalbar, 0, 0, 64, 720);
		  blueband_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/2+swidth/36, sheight/25, R.drawable.green_band, 0, 0, 24, 64);
		  yellowband_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/20, sheight/25, R.drawable.verticalbar, 0, 0, 24, 64);
		  
		  dealbutton_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/5 - swidth/14 , swidth/5 - swidth/14, R.drawable.dealbotton, 0, 0, 256, 256);
		  drawbutton_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/5 - swidth/14 , swidth/5 - swidth/14, R.drawable.drawbotton, 0, 0, 256, 256);
		 
		  s01_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s01, 0, 0, 256, 256);
		  s02_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s02, 0, 0, 256, 256);
		  s03_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s03, 0, 0, 256, 256);
		  s04_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s04, 0, 0, 256, 256);
		  s05_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s05, 0, 0, 256, 256);
		  s06_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s06, 0, 0, 256, 256);
		  s07_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s07, 0, 0, 256, 256);
		  s08_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s08, 0, 0, 256, 256);
		  s09_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s09, 0, 0, 256, 256);
		  s10_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s10, 0, 0, 256, 256);
		  s11_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s11, 0, 0, 256, 256);
		  s12_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s12, 0, 0, 256, 256);
		  s13_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.s13, 0, 0, 256, 256);
		  
		  c01_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c01, 0, 0, 256, 256);
		  c02_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c02, 0, 0, 256, 256);
		  c03_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c03, 0, 0, 256, 256);
		  c04_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c04, 0, 0, 256, 256);
		  c05_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c05, 0, 0, 256, 256);
		  c06_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c06, 0, 0, 256, 256);
		  c07_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c07, 0, 0, 256, 256);
		  c08_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c08, 0, 0, 256, 256);
		  c09_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c09, 0, 0, 256, 256);
		  c10_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c10, 0, 0, 256, 256);
		  c11_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c11, 0, 0, 256, 256);
		  c12_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c12, 0, 0, 256, 256);
		  c13_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.c13, 0, 0, 256, 256);
		  
		  d01_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d01, 0, 0, 256, 256);
		  d02_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d02, 0, 0, 256, 256);
		  d03_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d03, 0, 0, 256, 256);
		  d04_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d04, 0, 0, 256, 256);
		  d05_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d05, 0, 0, 256, 256);
		  d06_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d06, 0, 0, 256, 256);
		  d07_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d07, 0, 0, 256, 256);
		  d08_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d08, 0, 0, 256, 256);
		  d09_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d09, 0, 0, 256, 256);
		  d10_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d10, 0, 0, 256, 256);
		  d11_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d11, 0, 0, 256, 256);
		  d12_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d12, 0, 0, 256, 256);
		  d13_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.d13, 0, 0, 256, 256);
		
		  h01_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h01, 0, 0, 256, 256);
		  h02_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h02, 0, 0, 256, 256);
		  h03_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h03, 0, 0, 256, 256);
		  h04_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h04, 0, 0, 256, 256);
		  h05_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h05, 0, 0, 256, 256);
		  h06_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h06, 0, 0, 256, 256);
		  h07_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h07, 0, 0, 256, 256);
		  h08_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h08, 0, 0, 256, 256);
		  h09_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h09, 0, 0, 256, 256);
		  h10_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h10, 0, 0, 256, 256);
		  h11_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h11, 0, 0, 256, 256);
		  h12_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h12, 0, 0, 256, 256);
		  h13_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.h13, 0, 0, 256, 256);
		
		  hold_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.hold, 0, 0, 256, 256);
		  
		  app1_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.app1, 0, 0, 256, 256);
		  app2_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.app2, 0, 0, 256, 256);
		  app3_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.app3, 0, 0, 256, 256);
		  app4_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.app4, 0, 0, 256, 256);
		  app5_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/70, sheight/2-sheight/10, R.drawable.app5, 0, 0, 256, 256);
		  app6_Layout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/2+swidth/18+swidth/200, sheight/2+sheight/3, R.drawable.app6, 0, 0, 512, 512);
		  
		  // Must follow every layout above, because the SlotMachineMoveReelSpin constructor wraps
		  // each of them in a sprite.
		  mSlotMachineMoveReelSpin = (SlotMachineMoveReelSpin) addObject(new SlotMachineMoveReelSpin(this));
		  
		  ini_sound();
		  		  
		  
		  ogDashboard = addObject(new OpenGLObject());
		  OpenGLFont fontLCD = new OpenGLFont(mActivity.mGLSurfaceView, 
		    			swidth/25 , Typeface.createFromAsset(mActivity.getAssets(), "lcd.ttf"), 0xde, 0, 2, 255, 0, 0, 255);
			// The credit and bet lines use the LCD font loaded from the app's assets; the message,
			// winner and statistics lines below use the second font.
			strTotalCredit = (OpenGLString)ogDashboard.addObject(new OpenGLString(fontLCD, "0", swidth-swidth/28,(sheight/6)+sheight/65, 2));
			strBet = (OpenGLString)ogDashboard.addObject(new OpenGLString(fontLCD, "", swidth-swidth/5+swidth/43,sheight/12+sheight/80, 2));
			
			OpenGLFont fontGreen = new OpenGLFont(mActivity.mGLSurfaceView, 
	    			swidth/28 , Typeface.createFromAsset(mActivity.getAssets(), "TEKTONPROCOND.otf"),0xde, 0, 2, 250, 7, 177, 255);
			strGeneric = (OpenGLString)ogDashboard.addObject(new OpenGLString(fontGreen, "",swidth/2, sheight/2+sheight/13-sheight/100, 1));
			strWinner = (OpenGLString)ogDashboard.addObject(new OpenGLString(fontGreen, "",swidth/2, sheight-sheight/4+sheight/30, 1));
			
			strStatistic = (OpenGLString)ogDashboard.addObject(new OpenGLString(fontGreen, "",swidth/3+swidth/20, sheight/4-sheight/18, 0));
 
			mAim = new OpenGLVector();
			mTrackPadPos = new OpenGLVector();
			mTrackPadDelta = new OpenGLVector();
			

			mInverted = false;		
	  }

	 public SlotMachineMoveReelSpin mSlotMachineMoveReelSpin;

		@Override
		public void onActivate()
		{
			// Lives and score are reset each time the UI is activated, before the base class's
			// onActivate runs.
			mLifes = 3;
			mScore = 0;
			super.onActivate();
		}

		/**
		 * Registers the six sounds under the SOUND_ ids; it runs inside the constructor, before
		 * the first frame or tap can call playSound.
		 */
		private void ini_sound()
		{
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getBaseContext());	
			mSoundManager.addSound(SOUND_CARDHIT, R.raw.cardhit1);
			mSoundManager.addSound(SOUND_BET, R.raw.bet);
			mSoundManager.addSound(SOUND_HOLD, R.raw.hold);
			mSoundManager.addSound(SOUND_WIN, R.raw.win);
			mSoundManager.addSound(SOUND_KEYTOUCH, R.raw.keytouch);
			mSoundManager.addSound(SOUND_DRAW, R.raw.draw);
	   }
		 
		/**
		 * After the base step, mTrackPadPos is scaled by sSightSpeed and the elapsed seconds,
		 * added to mAim, and mAim is passed to moveTo; at 0.016 s the factor is 5 * 0.016 = 0.08.
		 */
		@Override
		public void step(float secondsElapsed)
		{
			
		
			super.step(secondsElapsed);
			
			mTrackPadDelta.set(mTrackPadPos);
			mTrackPadDelta.mul(sSightSpeed * secondsElapsed);
			mAim.add(mTrackPadDelta);
			mSlotMachineMoveReelSpin.moveTo(mAim);
		}

		/**
		 * Handles only ACTION_DOWN and always returns true. The tap is tested against the screen
		 * regions in a fixed order: bet, deal/draw, the five HOLD columns, bank, more apps, volume
		 * panel. Every call first sleeps 20 ms, holding up the thread that delivers touch events.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			try{Thread.sleep(20);} catch (InterruptedException ex){}  
			
			xpos = (int)event.getX(); ypos = (int)event.getY(); 
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{	
			 
				// Bet button in the top-right corner: with 1280x720 that is x>1024 and y<72. The
				// bet cycles 1..5 and then wraps back to 1. It is not taken while a dealt hand waits
				// for its draw, because that hand was charged and is paid at the bet of its deal.
				if(!busy && !util && !wait_forDraw && xpos>swidth-swidth/5 && ypos<sheight/10)
				{
					speaker_button=false;
					mSoundManager.playSound(SOUND_BET);
					gameOver=false;
					bet++;
					winner=0;
					if(bet>5) bet=1;
					
					mHandler.post(new Runnable(){public void run(){
					
					strBet.set(""+bet);					
					}});
						
					speaker_button=false;
				xpos=-1000;	
				}
				// Deal/draw button at the left edge: x below swidth/10 and y between 3/8 and 1/2
				// of the height. msecond above 5 means the last press's five cards have all had
				// time to show, about 0.6 s, so quick repeat taps are ignored; no bet, an open
				// panel or the volume panel also refuse it.
				if(!speaker_button && !util && msecond>5 && bet>0 && xpos<swidth/10 && ypos>sheight/4+sheight/8 && ypos<sheight/2) 
				{
					
					strGeneric.setAndHide("");
					xmsecond=0;
					msecond=0;
					busy=true;
					draw_done=false;
					winloss=false;
					winner=0;
					draw_count++;
					checkwin=true;
					gameOver=false;
					speaker_button=false;
					
					// A third press starts the next hand as a deal, back at count 1.
					if(draw_count>2)
					{
						draw_count=1;		
						checkwin=true;							
					}
					
					strWinner.setAndHide(""+winner);//this is to clear the winner string
				
					// Starts a new deal only if no hand is dealt and none waits for its draw:
					// holds and curMes are cleared, every card is freed in card_exist, and the bet
					// is taken from credit and added to total_bet before the score is saved.
					// Example: credit 1000 and bet 5 leave 995.
					if(!gotDeal && !wait_forDraw){spin++;if(spin>40) spin=0;gotDeal=true;hold1=false;hold2=false;hold3=false;hold4=false;hold5=false;time_to_refresh=false;wait_forDraw=false;curMes=0;for(int x=0;x<52;x++){card_exist[x]=53;} 
					total_credit-=bet; total_bet+=bet; write_my_score(); read_my_score();				 
					 mHandler.post(new Runnable(){public void run(){
					
					strTotalCredit.set(""+displayable);
					strBet.set(""+bet);
					}}); 
					} 

					// A press while a dealt hand waits becomes the draw; gotDraw lets draw()
					// finish the hand on its next frame.
					if(wait_forDraw && gotDeal)
					{
						gotDraw =true; save_bet=bet;checkwin=true;
					}
					else
					{
					mSoundManager.playSound(SOUND_KEYTOUCH);					
					}
					// Cleared for every slot; deal_or_draw picks anew only for slots not held, so
					// held cards stay while the others are replaced.
					sound1=false;sound2=false;sound3=false;sound4=false;sound5=false;
					mran1=false;mran2=false;mran3=false;mran4=false;mran5=false;
					winner=0;
					xpos=-100; 
				}
				
			
				// The band below 5/8 of the height is split into five columns of swidth/5; with
				// swidth 1280, column 2 takes 256 < x < 512. A tap toggles that card's HOLD, only
				// while the dealt hand waits for its draw and busy is clear.
				int hold_space = swidth/5;
				 
				if(!speaker_button && !util && !busy && wait_forDraw && xpos<hold_space && ypos>sheight/2+sheight/8)
				{
					speaker_button=false;
					if(!hold1){hold1=true;}else{hold1=false;}
					mSoundManager.playSound(SOUND_HOLD);
				xpos=-100;
				}
				if(!util && !busy && wait_forDraw && xpos>hold_space && xpos<hold_space*2 && ypos>sheight/2+sheight/8)
				{
					speaker_button=false;
					if(!hold2){hold2=true;}else{hold2=false;}mSoundManager.playSound(SOUND_HOLD);
					xpos=-100; 
				}
				if(!util && !busy && wait_forDraw && xpos>hold_space*2 && xpos<hold_space*3 && ypos>sheight/2+sheight/8)
				{
					speaker_button=false;
					if(!hold3){hold3=true;}else{hold3=false;}mSoundManager.playSound(SOUND_HOLD);
					xpos=-100; 
				}
				if(!util && !busy && wait_forDraw && xpos>hold_space*3 && xpos<hold_space*4 && ypos>sheight/2+sheight/8)
				{
					speaker_button=false;
					if(!hold4){hold4=true;}else{hold4=false;}mSoundManager.playSound(SOUND_HOLD);
					xpos=-100; 
				}
				if(!util && !busy && wait_forDraw && xpos>hold_space*4 && ypos>sheight/2+sheight/8)
				{
					speaker_button=false;
					if(!hold5){hold5=true;}else{hold5=false;}mSoundManager.playSound(SOUND_HOLD);
					xpos=-100; 
				}
				
				// Close is tested before open, and a closing tap moves xpos away, so the same tap
				// does not reopen the panel.
				if(bank)
				{
					if(xpos>swidth/10 && xpos<swidth/5 && ypos>sheight/4 && ypos<sheight/2-sheight/8)
					{
						mSoundManager.playSound(SOUND_KEYTOUCH);
						speaker_button=false;
						bank=false;
						util=false;
						strStatistic.setAndHide("Total credit = "+total_credit+"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");
						xpos=-1000;
					}
				}
					// Opens the bank panel with the totals text; util hides the table and holds
					// back scoring until the panel is closed.
					if(!busy && xpos>swidth/10 && xpos<swidth/5 && ypos>sheight/4 && ypos<sheight/2-sheight/8)
					{
						mSoundManager.playSound(SOUND_KEYTOUCH);
						speaker_button=false;
						bank=true;
						util=true;
						more_apps=false;
						mHandler.post(new Runnable(){public void run(){
							
							strGeneric.setAndHide("");	
						}});
						strStatistic.set("Total credit = "+total_credit+"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");
						xpos=-1000;
					}
				
				if(more_apps)
				{
					if(xpos>swidth-swidth/5 && xpos<swidth-swidth/10 && ypos>sheight/5+sheight/10 && ypos<sheight/3+sheight/9)
					{
						mSoundManager.playSound(SOUND_KEYTOUCH);
						speaker_button=false;
						more_apps=false;
						bank=false;
						util=false;
						strStatistic.setAndHide("Total credit = "+total_credit+"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");
						xpos=-1000;
					}
				}
				// Opens the more-apps panel and closes the bank if it was open; like the bank, it
				// is refused while busy.
				if(!busy && xpos>swidth-swidth/5 && xpos<swidth-swidth/10 && ypos>sheight/5+sheight/10 && ypos<sheight/3+sheight/9)
				{
					util_mSec=0;
					mSoundManager.playSound(SOUND_KEYTOUCH);
					speaker_button=false;
					more_apps=true;
					bank=false;					
					util=true;
					strStatistic.setAndHide("Total credit = "+total_credit+"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");
					//following block will run on UI thread
					mHandler.post(new Runnable(){public void run(){

							strGeneric.set("Check out these apps from sampledev ");
					}});
					xpos=-1000;	
					
				}
				
				// Speaker region at the right edge, between 3/8 and 1/2 of the height, opens the
				// volume panel; util_mSec restarts so the close region stays inactive for at least
				// 10 ticks of 30 ms.
				if(!busy  && xpos>swidth-swidth/10 && ypos>sheight/4+sheight/8 && ypos<sheight/2) 
				{
					
					util_mSec=0;
					mSoundManager.playSound(SOUND_KEYTOUCH);
					speaker_button=true;
					xpos=-1000;			
				}


				// With sheight 720 the left strip (x below swidth/7 - swidth/20) splits into
				// volume up for 360 < y < 468, close for 468 < y < 600 and volume down above 600.
				if(!util && util_mSec>10 && speaker_button && xpos<swidth/7-swidth/20 && ypos>sheight-sheight/4-sheight/10 && ypos<sheight-sheight/6)
				{
					mSoundManager.playSound(SOUND_KEYTOUCH);
					speaker_button=false;
					xpos=-1000;
			
				}
				if(!util && speaker_button && xpos<swidth/7-swidth/20  && ypos<sheight-sheight/4-sheight/10 && ypos>sheight/2)
				{
					mSoundManager.playSound(SOUND_KEYTOUCH);
					// ADJUST_RAISE and ADJUST_LOWER change the music stream volume by one step.
					// FLAG_SHOW_UI makes the system volume panel appear.
					audio.adjustStreamVolume( AudioManager.STREAM_MUSIC,  AudioManager.ADJUST_RAISE,  AudioManager.FLAG_SHOW_UI);
					xpos=-1000; 
				}
				if(!util && speaker_button && xpos<swidth/7-swidth/20  && ypos>sheight-sheight/6)
				{
					mSoundManager.playSound(SOUND_KEYTOUCH);
					audio.adjustStreamVolume( AudioManager.STREAM_MUSIC,  AudioManager.ADJUST_LOWER,  AudioManager.FLAG_SHOW_UI);
					xpos=-1000; 
				}
								
			}
			
			return true;
		}


		
		/**
		 * Returns a value from min to max inclusive; e.g. (1, 6) gives range 6, nextInt(6) yields
		 * 0..5, plus 1 gives 1..6. The generator is seeded from the current millisecond, so the 2
		 * ms pause keeps back-to-back calls from getting the same seed.
		 */
		public int getRandomInt(int min, int max) 
		{
 
	try {Thread.sleep(2);} catch (InterruptedException ex){ex.printStackTrace();}  

		    Random randomizer = new Random(System.currentTimeMillis());
		    int range = max - min + 1;
		    int choice = randomizer.nextInt(range) + min;
		    return choice;
		}
		

		public int mScore;

		
		private int mLifes;

		
		public void updateLifes(int lifes)
		{
			mLifes += lifes;
		}

		
		public void updateScore(int score)
		{
			mScore += score;
		}

		/**
		 * Stops sndMachineGun if one is set, sets mDie on each child of the sprite container from
		 * index 1 on, and then runs the base class's onDeactivate.
		 */
		@Override
		public void onDeactivate()
		{
			if(sndMachineGun != null) sndMachineGun.stop();
			for (int i = 1; i < mSlotMachineMoveReelSpin.count(); i++)
			{
				mSlotMachineMoveReelSpin.childAt(i).mDie = true;
			}
			super.onDeactivate();
		}

		/**
		 * Counts frames and, once at least mSkipTime has passed, divides by the whole seconds
		 * elapsed: 300 frames over 5400 ms give 300 / 5 = 60. The divisor is at least 5, so it is
		 * never zero; on the first call mLastTime is 0, so that window closes at once.
		 */
		public void GetFPS()
		{
			if(showFPS)
			{
				long t = System.currentTimeMillis();
				if (t - mLastTime < mSkipTime)
				{
						mFrames++;
				}
				else
				{
						mFrames++;
						fps = mFrames / ((t - mLastTime) / 1000L);
						
						mFrames = 0;
						mLastTime = t;
				}
			}
		}
		/**
		 * Adds one to each 100 ms counter when more than 100 ms passed since the last step; a slow
		 * frame still adds only one. msecond times the card reveals and the press gate, xmsecond
		 * the delay before the result shows, and each wraps to 0 at its own limit.
		 */
		public void Get_100mSecond()
		{
			long t = System.currentTimeMillis();
			if (t - currentTime100 > 100L)
			{msecond++;xmsecond++;flashingtime++;flashingtimex++;
				   currentTime100 = t; 
				   if(xmsecond>10000){xmsecond=0;}					
				   if(flashingtime>10000){flashingtime=0;} 
				   if(flashingtimex>10000){flashingtimex=0;}
				   if(msecond>1000000) msecond=0;
			}
		}
		
		/**
		 * Adds one to time_10mSec when more than 10 ms passed, at most once per frame, and wraps
		 * it to 0 above 90000; the message blink cycles in draw() read it.
		 */
		public void Get_10mSecond()
		{
				long t = System.currentTimeMillis();
				if (t - currentTime10 > 10L)
				{ 
					time_10mSec++;
					if(time_10mSec>90000){time_10mSec=0;}
					currentTime10 = t; 
				}
		}
		
		/**
		 * Advances the 30 ms counters together when more than 30 ms passed; util_mSec gates the
		 * volume panel's close region.
		 */
		public void Get_30mSecond()
		{
			long t = System.currentTimeMillis();
			if (t - currentTime30 > 30L)
			{
				
				util_mSec++;
				time_30mSec++;
				wheeltime_30mSec++;
				spin_delay30mSec++;				
				if(util_mSec>90000){util_mSec=0;}
				if(time_30mSec>90000){time_30mSec=0;}
				if(wheeltime_30mSec>90000){wheeltime_30mSec=0;}
				if(spin_delay30mSec>90000){spin_delay30mSec=0;}
				currentTime30 = t; 
			}
		}

	 /**
	  * Card sprite whose rotation is copied from GameUI.degree on every step; super.step receives
	  * 0 instead of the real elapsed time.
	  */
	 private class RotateCard extends OpenGLRotatingSprite
		{
			
			private static final float sRotationSpeed = 20.0f;
			private static final float sAlphaSpeed = 5.0f;
			private float mAlphaDir;		

			public RotateCard(int x, int y, OpenGLSpriteLayout layout)
			{	
				super(x, y, layout);			
			}
			@Override
			public void step(float secondsElapsed)
			{
				mRotation=degree;
				super.step(0);
			}
			}
	 
	}
	
	/**
	 * Sprite placed relative to another sprite, mField, by offsets mFieldX and mFieldZ, which the
	 * constructor starts at 0.
	 */
	public class Scrollable extends OpenGLSprite
	{
		OpenGLSprite mField;
		float mFieldX;
		float mFieldZ;
		public Scrollable(OpenGLSprite field, OpenGLSpriteLayout layout)
		{
			super(layout);
			mField = field;
			mFieldX = 0;
			mFieldZ = 0;
		}

		/**
		 * Offsets the sprite by mFieldX and mFieldZ plus the field's position, minus 256 on each
		 * axis, and scales it by 0.2 + 3 * mFieldZ / field layout height. Example: height 512 and
		 * mFieldZ 128 give 0.2 + 0.75 = 0.95.
		 */
		public void place()
		{
		
			float s = (float)(0.2+mFieldZ/mField.roLayout.roHeight*3);
			mPosition.set(mFieldX + mField.mPosition.mX - 256, mFieldZ + mField.mPosition.mY - 256);
			mScale.set(s, s);
	
		}
	}
	
}
