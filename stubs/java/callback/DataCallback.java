// Stands in for the smart watch vendor SDK callbacks (not served): part of the watch stand-in.
package callback;

import java.util.HashMap;

/**
 * Stand-in for the watch SDK's command callback: code 0 is success; value is the command's single
 * value where it has one; map holds "code", "dataType" and, for a history read, "data" (a list of
 * records, each a HashMap).
 */
public interface DataCallback {
    void onDataResponse(int code, float value, HashMap map);
}
