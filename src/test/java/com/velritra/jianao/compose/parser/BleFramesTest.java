/*
 * These tests check what BleDataParser returns for each device type when frames arrive as BLE
 * notifications. play registers a simulated peripheral with one service holding a write and a
 * notify characteristic, then connects a BluetoothKit client to it. It subscribes to notifications
 * and appends every parse result to parsed. After that it plays the frames and idles the main
 * looper, so assertions read parsed by index and depend on frame order. cipher builds the
 * TEA-ciphered frames used for the blood-oxygen meter. Some tests call parseT28V35HistoryFrames or
 * parseT28V35Config directly, without a device.
 */
package com.velritra.jianao.compose.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SimulatedDevice;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.velritra.jianao.utils.TeaUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Frames played by a simulated peripheral reach BleDataParser through the BluetoothKit client,
 * and the parser's values are checked per device type.
 */
@RunWith(RobolectricTestRunner.class)
public class BleFramesTest {
    /**
     * The fff0, fff1 and fff2 UUIDs sit on the Bluetooth base UUID. play registers all three on
     * one service but subscribes only to NOTIFY.
     */
    private static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String WRITE = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * Results collect across all notifications of one test; JUnit creates a fresh instance per
     * test, so the list starts empty.
     */
    private final List<ParsedBleData> parsed = new ArrayList<>();
    private SimulatedDevice device;

    @After
    public void tearDown() {
        // play always registers the same MAC, so clearing removes the last test's device before
        // the next registration.
        SimulatedDevice.clearAll();
    }

    /** Connects to a simulated device of the type and feeds every notification to the parser. */
    private void play(String type, String... frames) {
        // The type string is both the simulated device's name and the type handed to parse.
        device = SimulatedDevice.register(new SimulatedDevice(type, "AA:BB:CC:00:00:01", -50)
                .service(SERVICE, WRITE, NOTIFY));
        BluetoothClient client = new BluetoothClient(ApplicationProvider.getApplicationContext());
        client.connect(device.getMac(), new BleConnectOptions.Builder().build(), (code, profile) -> {
            assertEquals(0, code);
            client.notify(device.getMac(), UUID.fromString(SERVICE), UUID.fromString(NOTIFY), new BleNotifyResponse() {
                @Override
                public void onNotify(UUID service, UUID character, byte[] value) {
                    // addAll is used because one notification may hold several frames, as in the
                    // T31 test, and so yield several results.
                    parsed.addAll(BleDataParser.INSTANCE.parse(type, value));
                }

                @Override
                public void onResponse(int code) {
                }
            });
        });
        // Each string is delivered as one notification.
        device.deliverHex(frames);
        // Idling runs the connect and notify callbacks queued on the main looper before the
        // assertions read parsed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void t31TemperatureAndBattery() {
        // Two 13-byte frames in one notification: temperature 0x0E74 = 37.00 (sensor 0x0E60 =
        // 36.80), then battery 3|30. (The CID reply is checked in BleDeviceManagerTest.)
        play("T31", "A605010E740E6000000000006A" + "A603B1031E000000000000006A");
        // Index 0 and index 1 both come from one notification, so the parser must keep frame order
        // within it.
        TemperatureData temp = (TemperatureData) parsed.get(0);
        assertEquals(37.0f, temp.getTemperature(), 0.001f);
        assertEquals(36.8f, temp.getSensorTemperature(), 0.001f);
        assertEquals(DateType.DATA, temp.getDataType());
        TemperatureData battery = (TemperatureData) parsed.get(1);
        assertEquals("3|30", battery.getBattery());
        assertEquals(DateType.BATTERY, battery.getDataType());
    }

    @Test
    public void t28LegacyAndV35Frames() {
        // Legacy Celsius frame 0x016D = 36.5; V3.5 Fahrenheit 0x03DE = 99.0 F = 37.2 C.
        play("T28", "FEFD1A01016D0D0A", "FE2C040CCAC1B185");
        // (99 − 32) × 5 / 9 = 37.22…, so the 0.001 tolerance passes only if the parser rounds the
        // converted value to one decimal.
        assertEquals(36.5f, ((TemperatureData) parsed.get(0)).getTemperature(), 0.001f);
        assertEquals(37.2f, ((TemperatureData) parsed.get(1)).getTemperature(), 0.001f);

        // The settings reply and the history frame order are checked in BleDeviceManagerTest.
        List<T28V35HistoryFrame> history = BleDataParser.INSTANCE.parseT28V35HistoryFrames(
                "FEE10102016D180514081E0000000000" + "FEE10202017018051409000000000000");
        assertEquals(2, history.size());
        assertEquals(36.5f, history.get(0).getTemperature(), 0.001f);
        assertEquals("2024-05-20 08:30:00", history.get(0).getDateStr());
    }

    @Test
    public void t28V35SettingsReplyWithoutTimeSync() {
        // The capability byte 0x03 has the time-sync bit (0x80) clear; the battery byte is 3.
        T28V35Config config = BleDataParser.INSTANCE.parseT28V35Config("FEF3000103030000");
        assertEquals(3, config.getBatteryLevel());
        assertFalse(config.isSupportSyncTime());
    }

    @Test
    public void bpmLegacyAndV30Frames() {
        // Five notifications, the last with two history frames, give six results, read as indices
        // 0 to 5.
        play("BPM", "FDFDFB012C0D0A", "FD6435C7E28E3CEF",
                "55C0900E020000" + "000000000000000000" + "00B4AA",
                "55C0900E010001000078504800AA",
                "55C0820E010000007650460018051E0A1E000000" + "55C0820E01000000824E400018051F0B00000000");
        BloodPressureData pressure = (BloodPressureData) parsed.get(0);
        assertEquals(BpmStatus.MEASURING, pressure.getStatus());
        assertEquals(300, pressure.getPressure());
        BloodPressureData end = (BloodPressureData) parsed.get(1);
        assertEquals(120, end.getSbp());
        assertEquals(80, end.getDbp());
        assertEquals(72, end.getPulse());
        assertEquals(180, ((BloodPressureData) parsed.get(2)).getPressure());
        BloodPressureData v30 = (BloodPressureData) parsed.get(3);
        assertEquals(BpmStatus.COMPLETED, v30.getStatus());
        assertEquals(120, v30.getSbp());
        assertEquals(72, v30.getPulse());
        BloodPressureData h1 = (BloodPressureData) parsed.get(4);
        BloodPressureData h2 = (BloodPressureData) parsed.get(5);
        // Only the first history result is checked for the history flag.
        assertTrue(h1.isHistoryData());
        assertEquals(118, h1.getSbp());
        assertEquals(78, h2.getDbp());
        assertEquals(64, h2.getPulse());
    }

    @Test
    public void bomFramesThroughTea() {
        // Plain body: length 06, cmd 01, status 01, SpO2 0x62 = 98, PR 0x48 = 72, PI 0x19 = 2.5,
        // wave 0x30, checksum; the meter sends it TEA-ciphered between A3 and 3A.
        play("BOM", cipher("06010162481930FB"), cipher("0601006248193000"));
        BloodOxygenData reading = (BloodOxygenData) parsed.get(0);
        // Boxed so that assertEquals compares two Integer objects with equals.
        assertEquals(Integer.valueOf(1), reading.getStatus());
        assertEquals(98, reading.getSpo());
        assertEquals(72, reading.getPr());
        assertEquals(2.5f, reading.getPi(), 0.001f);
        assertEquals(0x30, reading.getWave());
        // Status 0 (finger out): only the wave is kept.
        BloodOxygenData idle = (BloodOxygenData) parsed.get(1);
        assertEquals(0, idle.getSpo());
        assertEquals(0, idle.getPr());
        assertEquals(0x30, idle.getWave());
    }

    @Test
    public void ventilatorRealtimeAndAverages() {
        // Two 16-byte frames, a realtime packet and an averages packet, arrive in one notification
        // and come back as two results.
        play("Bluetooth-01",
                "D101010203040F00C8012C0032001ED5" + "D102000096000700780032005F0048D5");
        VentilatorData realtime = (VentilatorData) parsed.get(0);
        assertEquals(1, realtime.getPacketType());
        assertEquals(1, realtime.getRunStatus());
        assertEquals(15, realtime.getRespRate());
        assertEquals(20.0f, realtime.getRealtimePressure(), 0.001f);
        assertEquals(300, realtime.getRealtimeTidalVolume());
        VentilatorData avg = (VentilatorData) parsed.get(1);
        assertEquals(2, avg.getPacketType());
        assertEquals(3, avg.getTherapyMinutes());
        assertEquals(7, avg.getAhi());
        assertEquals(12.0f, avg.getAvgPressure(), 0.001f);
    }

    /**
     * Each pair of hex digits becomes one int from 0 to 255: "06010162481930FB" has 16 digits,
     * giving 8 values. An odd trailing digit is dropped because the length is halved with integer
     * division.
     */
    private static String cipher(String plainHex) {
        int[] plain = new int[plainHex.length() / 2];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = Integer.parseInt(plainHex.substring(2 * i, 2 * i + 2), 16);
        }
        // Each encrypted value is written as two uppercase hex digits between the A3 and 3A
        // markers the meter's frames carry.
        StringBuilder sb = new StringBuilder("A3");
        for (int b : new TeaUtil().encrypt(plain)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append("3A").toString();
    }

    @Test
    public void t28CutOffFrameIsSkipped() {
        // A cut-off frame (3 bytes) is no reading; the whole frame after it still is.
        play("T28", "FEFD01", "FEFD1A01016D0D0A");
        // A size of 1 shows the 3-byte cut-off frame produced no result.
        assertEquals(1, parsed.size());
        assertEquals(36.5f, ((TemperatureData) parsed.get(0)).getTemperature(), 0.001f);
    }
}
