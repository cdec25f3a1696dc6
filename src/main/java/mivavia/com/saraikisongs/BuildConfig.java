package mivavia.com.saraikisongs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
