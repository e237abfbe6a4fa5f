/*
 * Holds one mutable static channel code string for application-wide use.
 */
package app.constants;

public abstract class Constants2 {
    public static String CHANNEL_CODE="YCBLE";
}
