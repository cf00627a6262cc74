package peltevo.game.jackorbetterAd;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
