package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.StubBackend.waitFor;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.tap;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.text;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.my.NetworkIntroduceActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.server.StubServer;
import com.cydeno.cxbang.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Job 10: the daily sign-in, located through the device's location and geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegistrationActivityTest.Places.class)
public class RegistrationActivityTest {

    /** The device's geocoder (Robolectric's ShadowGeocoder answers per instance; the locator makes its own). */
    @Implements(Geocoder.class)
    public static class Places {
        static final List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    private StubServer server;

    @Before
    public void setUp() {
        server = GatheringSession.start();
        Places.found.clear();
        GatheringSession.login("lina");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectorIsLocatedAndSignsInOncePerDay() {
        Context app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.8136);
        fix.setLongitude(116.3881);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市丰台区新发地桥东");
        Places.found.add(address);

        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(DateUtil.getCurrentDate("yyyy-MM-dd"), text(a, R.id.day));
        assertTrue(text(a, R.id.week).startsWith("星期"));
        waitFor(() -> a.findViewById(R.id.btn_qindao).isEnabled(), 10000);
        assertEquals("北京市丰台区新发地桥东", text(a, R.id.tv_detail));
        assertTrue(a.findViewById(R.id.bmapView).isShown());

        tap(a, R.id.btn_qindao);
        waitFor(() -> "保存签到成功".equals(toast()), 10000);
        assertTrue(CxbConfiguration.getInstance().isSigned());
        assertEquals(View.GONE, a.findViewById(R.id.btn_qindao).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());

        // the day's sign-in is kept: the screen shows it on the map instead of locating again
        fix.setLatitude(40.0);
        RegistrationActivity again = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.rl_map).isShown(), 10000);
        assertEquals("北京市丰台区新发地桥东", text(again, R.id.tv_detail));
        assertFalse(again.findViewById(R.id.btn_qindao).isEnabled());
    }

    @Test
    public void failedLocationShowsTheWarningThatOpensTheNetworkHelp() {
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.rl_waring).isShown(), 10000);
        assertEquals("信息获取失败", text(a, R.id.tv_netMessage));
        assertFalse(a.findViewById(R.id.btn_qindao).isEnabled());

        tap(a, R.id.rl_waring);
        GatheringSession.started(a, NetworkIntroduceActivity.class);
        NetworkIntroduceActivity help = Robolectric.buildActivity(NetworkIntroduceActivity.class).setup().get();
        assertEquals("网络无法连接", text(help, R.id.tv_title_label));
    }
}
