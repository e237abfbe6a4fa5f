/*
 * Drives three network jobs end to end under Robolectric, with StandIn supplying the model and the
 * server. Each test builds a presenter by hand from StandIn.model() and a RecordingView of its
 * contract, sets the application's rxErrorHandler through the generated MembersInjector, and then
 * calls the presenter. After an asynchronous call, the test polls with StandIn.await until a
 * recorded view call or the database shows that the job is done. Results are then read from the
 * recorded calls, the application's user, SQLite, and the server's Store, which holds issued SMS
 * codes, users and uploaded T31 files.
 */
package com.velritra.jianao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.JsonUtils;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.MeasureDatas;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideBloodOxygenAdapterFactory;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter_MembersInjector;
import com.velritra.jianao.ccmp.presenter.LoginPresenter;
import com.velritra.jianao.ccmp.presenter.LoginPresenter_MembersInjector;
import com.velritra.jianao.ccmp.presenter.MainPresenter;
import com.velritra.jianao.ccmp.presenter.MainPresenter_MembersInjector;
import com.velritra.jianao.server.Store;
import com.velritra.jianao.testing.RecordingView;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import database.DbManager;

/** The network jobs through the app's presenters and PubModel against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Gives access to the running application: its rxErrorHandler is set on every presenter built
     * here, and its getUser() shows whether a login took effect.
     */
    private static VelritraApplication app() {
        return VelritraApplication.getInstance();
    }

    /**
     * setup() takes a fresh activity through create, start and resume, so it is live when a view
     * hands it to a presenter or hosts a fragment.
     */
    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Sends an SMS code and reads it back from the Store, then logs in twice: first with a code
     * that must differ from it, then with the real one. Only the second login may set the
     * application's user and open MainActivity.
     */
    @Test
    public void phoneLoginTakesTheSmsCodeAndRefusesAWrongOne() {
        String phone = "13812345678";
        Store store = StandIn.server().store();
        // RecordingView records each call made on the contract, and answer makes getActivity
        // return a live activity.
        RecordingView<LoginContract.View> view = RecordingView.of(LoginContract.View.class).answer("getActivity", activity());
        LoginPresenter presenter = new LoginPresenter(StandIn.model(), view.view());
        // The presenter is built without its component, so its error handler is set through the
        // generated injector before any call is made.
        LoginPresenter_MembersInjector.injectRxErrorHandler(presenter, app().rxErrorHandler());
        PhoneAreaCodeEntities area = new PhoneAreaCodeEntities();
        area.setAreaCode("86");

        presenter.sendSms(phone, area);
        // The wait ends once captureGo has been recorded, and only after that is the issued code
        // read from the Store for this phone.
        StandIn.await(() -> !view.calls("captureGo").isEmpty());
        String code = store.lastCode(phone);

        // Picks a code that cannot match the real one: if the Store issued 000000, the test sends
        // 111111; otherwise it sends 000000.
        presenter.phoneLogin(phone, code.equals("000000") ? "111111" : "000000");
        // Two showMessage calls in all are awaited. The last one must be the refusal text, and the
        // application must still hold no user.
        StandIn.await(() -> view.calls("showMessage").size() == 2);
        assertEquals("verification code wrong", view.last("showMessage"));
        assertNull(app().getUser());

        presenter.phoneLogin(phone, code);
        StandIn.await(() -> view.last("launchActivity") != null);
        User user = app().getUser();
        assertEquals(phone, user.getPhone());
        // The stored token must equal the one the Store gave this phone's user, which shows that
        // the login response filled the User.
        assertEquals(store.userByPhone(phone).get("accessToken"), user.getAccessToken());
        assertTrue(((Intent) view.last("launchActivity")).getComponent().getClassName().endsWith(".MainActivity"));
    }

    /**
     * Logs in, takes the account's first measured user, and creates a card for them with
     * addTargetCard. It then uploads one SpO2 reading to that card and loads the card's detail,
     * which must hold exactly that reading.
     */
    @Test
    public void anUploadedMeasurementShowsInTheHistory() {
        User user = StandIn.login("13812345679");
        PubModel model = StandIn.model();
        // blockingFirst runs the request on the test thread and returns its first emission, so the
        // id is ready for the next call.
        int measurementId = model.getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        // The returned userIndexId is the card id that both uploadMeatureData and getIndexDetail
        // receive below.
        Integer cardId = model.addTargetCard(user.getUserId(), "" + measurementId, "5", null, "1", "0")
                .blockingFirst().getResult().getUserIndex().getUserIndexId();

        FragmentActivity activity = activity();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so getFragment hands the presenter a
        // fragment that is already added to a live activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "card").commitNow();
        RecordingView<FBloodOxygenContract.View> view = RecordingView.of(FBloodOxygenContract.View.class).answer("getFragment", fragment);
        FBloodOxygenPresenter presenter = new FBloodOxygenPresenter(model, view.view());
        // The same list is injected as the presenter's bloodInfos and given to the adapter
        // factory, so the test reads the loaded history straight from it.
        List<BloodOxygenInfo> history = new ArrayList<>();
        FBloodOxygenPresenter_MembersInjector.injectRxErrorHandler(presenter, app().rxErrorHandler());
        FBloodOxygenPresenter_MembersInjector.injectBloodInfos(presenter, history);
        FBloodOxygenPresenter_MembersInjector.injectMAdapter(presenter,
                FBloodOxygenModule_ProvideBloodOxygenAdapterFactory.provideBloodOxygenAdapter(history, view.view()));

        WaitUploadMeatureReq result = new WaitUploadMeatureReq();
        result.setTitle("SpO2");
        result.setData(Arrays.asList(data("spo", "97"), data("pi", "2.5"), data("pr", "72")));
        // The reading is sent as the JSON of a WaitUploadMeatureReq with spo 97, pi 2.5 and pr 72.
        // A resetView call marks the upload finished, and no showMessage may have been recorded by
        // then.
        presenter.uploadMeatureData(cardId, JsonUtils.ObjectToJson(result), "1");
        StandIn.await(() -> !view.calls("resetView").isEmpty());
        assertNull(view.last("showMessage"));

        // showIsEmpty is awaited as the sign that the detail load has finished. By then the shared
        // list must hold one entry whose spo and pr read 97 and 72.
        presenter.getIndexDetail(true, false, cardId, new TEChartWebView(activity));
        StandIn.await(() -> !view.calls("showIsEmpty").isEmpty());
        assertEquals(1, history.size());
        assertEquals(97f, history.get(0).getSpo(), 0f);
        assertEquals(72f, history.get(0).getPr(), 0f);
    }

    /**
     * Builds one entry whose key also serves as its name. Data is an inner class, so it needs an
     * enclosing WaitUploadMeatureReq instance to be created.
     */
    private static WaitUploadMeatureReq.Data data(String key, String value) {
        WaitUploadMeatureReq.Data data = new WaitUploadMeatureReq().new Data();
        data.setKey(key);
        data.setName(key);
        data.setValue(value);
        return data;
    }

    /**
     * Three T31 readings saved through FTemperaturePresenter must land in SQLite carrying
     * measurement id 4242. MainPresenter's bulk upload must then send them to the Store as one
     * file and empty the table.
     */
    @Test
    public void t31ReadingsAreKeptInSqliteAndUploadedAsAFile() throws Exception {
        StandIn.login("13812345670");
        Store store = StandIn.server().store();
        // The id 4242 given to the gather info is expected in a saved row's param1 and again in
        // the uploaded file.
        UserMeasurement measured = new UserMeasurement();
        measured.setUserMeasurementId(4242);
        GatherInfo gatherInfo = new GatherInfo();
        gatherInfo.setUserMeasurement(measured);
        FragmentActivity activity = activity();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "t31").commitNow();

        RecordingView<FTemperatureContract.View> t31View = RecordingView.of(FTemperatureContract.View.class)
                .answer("getFragment", fragment).answer("getGatherInfo", gatherInfo);
        FTemperaturePresenter t31 = new FTemperaturePresenter(StandIn.model(), t31View.view());
        FTemperaturePresenter_MembersInjector.injectRxErrorHandler(t31, app().rxErrorHandler());
        t31.startSocket();
        for (String val : new String[]{"36.5", "36.6", "36.7"}) {
            t31.saveMeasureData2BD(val);
        }
        // The rows are read right after the three saves with no wait, so the saves are expected to
        // write synchronously. The first row's uniKey names the file that the upload must produce.
        List<MeasureDatas> rows = DbManager.getInstance().getHelper(MeasureDatas.class).selectAll();
        assertEquals(3, rows.size());
        String uniKey = rows.get(0).getUnikey();
        assertEquals("4242", rows.get(2).getParam1());

        RecordingView<MainContract.View> mainView = RecordingView.of(MainContract.View.class).answer("getActivity", activity);
        MainPresenter main = new MainPresenter(StandIn.model(), mainView.view());
        MainPresenter_MembersInjector.injectRxErrorHandler(main, app().rxErrorHandler());
        main.uploadAllMeasureData();
        // The upload counts as finished once the MeasureDatas table reads empty.
        StandIn.await(() -> DbManager.getInstance().getHelper(MeasureDatas.class).selectAll().isEmpty());

        // The newest file in the Store is the one this upload produced. Its lines keep the saving
        // order, so the third line holds 36.7, and the first line's timeStamp must be non-zero.
        Map<String, Object> file = store.t31Files().get(store.t31Files().size() - 1);
        assertEquals(uniKey, file.get("uniKey"));
        assertEquals(4242, file.get("userMeasurementId"));
        List<?> lines = (List<?>) file.get("lines");
        assertEquals(3, lines.size());
        assertEquals("36.7", ((Map<?, ?>) lines.get(2)).get("val"));
        assertNotEquals(0L, ((Map<?, ?>) lines.get(0)).get("timeStamp"));
        t31.stopSocket();
    }
}
