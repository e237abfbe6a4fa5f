package lib.kingja.switchbutton;

/**
 * Holds the integer ID for the library's app_name string.
 */
public final class R$string {
  public static int app_name=2131886238;

  private R$string() {
  }
}
