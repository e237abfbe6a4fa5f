// Stands in for the smart watch vendor SDK callbacks (not served): part of the watch stand-in.
package callback;

import java.util.HashMap;

/** Stand-in for the watch SDK's listener for data the watch pushes by itself (type, values). */
public interface AppDataListener {
    void onData(int type, HashMap params);
}
