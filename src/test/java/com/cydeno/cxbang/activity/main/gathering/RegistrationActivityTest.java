/*
 * Runs the daily sign-in screen with a last-known network location set on the shadow
 * LocationManager and with addresses supplied by the Places shadow of Geocoder. The first test
 * signs in once, then reopens the screen to check that the kept sign-in is shown instead of a new
 * lookup. The second sets no location and checks the failure warning and its link to the network
 * help. setUp empties the shared address list and logs in before each test.
 */
package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.later;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.my.NetworkIntroduceActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.utils.DateUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The daily sign-in, located through the device's location and geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegistrationActivityTest.Places.class)
public class RegistrationActivityTest {

    /** The device's geocoder (Robolectric's ShadowGeocoder answers per instance; the locator makes its own). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and shared by every Geocoder instance, so setUp must clear it or an address added
         * in one test would still be returned in the next.
         */
        static final List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the same list whatever coordinates or maxResults are asked, so a test
            // controls the address only through found.
            return found;
        }
    }

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Before
    public void setUp() {
        Places.found.clear();
        login("lina");
    }

    @Test
    public void collectorIsLocatedAndSignsInOncePerDay() {
        Context app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // The shadow geocoder ignores these coordinates; they only give the location manager a fix
        // to return.
        fix.setLatitude(39.8136);
        fix.setLongitude(116.3881);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市丰台区新发地桥东");
        Places.found.add(address);

        RegistrationActivity a = start(RegistrationActivity.class, null);
        // The expected date is computed when the test runs, so the assertion holds on any day.
        assertEquals(DateUtil.getCurrentDate("yyyy-MM-dd"), text(a, R.id.day));
        assertTrue(text(a, R.id.week).startsWith("星期"));
        // The address is checked only after the sign-in button turns enabled.
        waitFor(() -> a.findViewById(R.id.btn_qindao).isEnabled());
        assertEquals("北京市丰台区新发地桥东", text(a, R.id.tv_detail));
        assertTrue(a.findViewById(R.id.bmapView).isShown());

        click(a, R.id.btn_qindao);
        waitFor(() -> "保存签到成功".equals(toast()));
        assertTrue(CxbConfiguration.getInstance().isSigned());
        assertEquals(View.GONE, a.findViewById(R.id.btn_qindao).getVisibility());
        // Finishing is checked only after later(2000), not straight after the success toast.
        later(2000);
        assertTrue(a.isFinishing());

        // the day's sign-in is kept: the screen shows it on the map instead of locating again
        fix.setLatitude(40.0);
        RegistrationActivity again = start(RegistrationActivity.class, null);
        waitFor(() -> again.findViewById(R.id.rl_map).isShown());
        assertEquals("北京市丰台区新发地桥东", text(again, R.id.tv_detail));
        assertFalse(again.findViewById(R.id.btn_qindao).isEnabled());
    }

    @Test
    public void failedLocationShowsTheWarningThatOpensTheNetworkHelp() {
        // No last-known location is set in this test, so the screen has no fix to look up and
        // shows the warning.
        RegistrationActivity a = start(RegistrationActivity.class, null);
        waitFor(() -> a.findViewById(R.id.rl_waring).isShown());
        assertEquals("信息获取失败", text(a, R.id.tv_netMessage));
        assertFalse(a.findViewById(R.id.btn_qindao).isEnabled());

        click(a, R.id.rl_waring);
        started(a, NetworkIntroduceActivity.class);
        // The help screen is started directly to check its title, apart from the intent checked
        // above.
        NetworkIntroduceActivity help = start(NetworkIntroduceActivity.class, null);
        assertEquals("网络无法连接", text(help, R.id.tv_title_label));
    }
}
