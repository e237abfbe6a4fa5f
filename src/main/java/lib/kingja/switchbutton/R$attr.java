/*
 * Integer IDs for the switch button's eight custom attributes, held as mutable static ints.
 * R$styleable's SwitchMultiButton array lists the same values in the same order.
 */
package lib.kingja.switchbutton;

public final class R$attr {
  public static int disableColor=2130968997;
  public static int selectedColor=2130969639;
  public static int selectedTab=2130969640;
  public static int strokeRadius=2130969715;
  public static int strokeWidth=2130969716;
  public static int switchTabs=2130969735;
  public static int textSize=2130969832;
  public static int typeface=2130969914;

  private R$attr() {
  }
}
