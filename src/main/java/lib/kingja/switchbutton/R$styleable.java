package lib.kingja.switchbutton;

/**
 * Lists the SwitchMultiButton attribute IDs in one array, with index constants that point into it.
 */
public final class R$styleable {
  public static int[] SwitchMultiButton=new int[]{2130968997,2130969639,2130969640,2130969715,2130969716,2130969735,2130969832,2130969914};

  /**
   * Left at the default 0, which is the array slot holding disableColor's ID.
   */
  public static int SwitchMultiButton_disableColor;

  public static int SwitchMultiButton_selectedColor=1;

  public static int SwitchMultiButton_selectedTab=2;

  public static int SwitchMultiButton_strokeRadius=3;

  public static int SwitchMultiButton_strokeWidth=4;

  public static int SwitchMultiButton_switchTabs=5;

  public static int SwitchMultiButton_textSize=6;

  public static int SwitchMultiButton_typeface=7;

  private R$styleable() {
  }
}
