// Stand-in for inuker BluetoothKit (not served by Maven Central): a scan made of timed tasks run one
// after the other.
package com.inuker.bluetooth.library.search;

import com.inuker.bluetooth.library.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {
    /** One scan period: Constants.SEARCH_TYPE_BLE or SEARCH_TYPE_CLASSIC for duration ms. */
    public static class Task {
        public final int type;
        public final int duration;

        Task(int type, int duration) {
            this.type = type;
            this.duration = duration;
        }
    }

    private final List<Task> tasks;

    private SearchRequest(List<Task> tasks) {
        this.tasks = Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public static class Builder {
        private final List<Task> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            tasks.add(new Task(Constants.SEARCH_TYPE_BLE, duration));
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new Task(Constants.SEARCH_TYPE_CLASSIC, duration));
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
