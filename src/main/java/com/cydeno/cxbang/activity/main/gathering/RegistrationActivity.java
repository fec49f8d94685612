/*
 * Drives a daily sign-in screen: it shows today's weekday, date and time, asks the server whether
 * the logged-in user already has a sign-in record, and then either marks that stored point on a
 * Baidu map or starts device location so the user can sign in at the current spot. initView sets
 * the clock text, the map zoom and the listeners, and initData fires the sign-in lookup only when
 * a user is stored. Location fixes arrive through MyListener, which fills the shared address,
 * latitude and longitude fields and enables the button. The click sends those fields to the server
 * and closes the screen two seconds after a successful reply. The lifecycle overrides forward
 * pause, resume and destroy to the MapView and stop the location client.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.my.NetworkIntroduceActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GetSignEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.GetSignResult;
import com.cydeno.cxbang.model.result.SaveSignResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.LogTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 签到界面：已有签到信息时在地图上显示签到位置，否则开启定位，定位成功后可点击签到
 */

public class RegistrationActivity extends BaseToolbarAct {

    @Bind(R.id.iv_tishi)
    ImageView mIvTishi;
    /**
     * Warning strip shown by errorChangeUI; tapping it opens the network introduction screen.
     */
    @Bind(R.id.rl_waring)
    RelativeLayout mRlWaring;
    @Bind(R.id.iv_picday)
    ImageView mIvPicday;
    @Bind(R.id.week)
    TextView mWeek;
    @Bind(R.id.maohao)
    TextView mMaohao;
    @Bind(R.id.day)
    TextView mDay;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_netProgerss)
    ImageView mIvNetProgerss;
    @Bind(R.id.tv_netMessage)
    TextView mTvNetMessage;
    /**
     * Loading panel, hidden once either a stored sign-in point or an accepted location fix is
     * shown.
     */
    @Bind(R.id.rl_progress)
    RelativeLayout mRlProgress;
    /**
     * Sign-in button; disabled in setUI and enabled only by sucessChangeUI after an accepted fix.
     */
    @Bind(R.id.btn_qindao)
    Button mBtnQindao;
    @Bind(R.id.bmapView)
    MapView mBmapView;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.rl_map)
    LinearLayout mRlMap;

    /**
     * Created only by initLocation, and only when the server reports no sign-in record. onPause or
     * onDestroy may set it back to null.
     */
    private LocationClient mLocationClient;
    /**
     * Map controller taken from mBmapView in setUI. onDestroy sets it to null, and the server
     * callback and MyListener check for that before drawing.
     */
    private BaiduMap baiduMap;
    /**
     * Logged-in user, or null. When it is null no lookup is made, so location never starts and the
     * sign-in button is never enabled.
     */
    private UserEntity user = null;

    private BitmapDescriptor geo;
    private MyListener myListener;
    /**
     * Latest accepted fix, written by MyListener and sent unchanged on click. Each new fix, one
     * every 10 seconds, overwrites these three fields.
     */
    private String address;
    private String latitude;
    private String longitude;
    /**
     * Stored sign-in point from the server, read only by getMapByCoord and the detail text.
     */
    private String result_longitude;
    private String result_latitude;
    private String result_address;
    private LatLng newLatLng;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_registration;
    }

    @Override
    public void initView() {
        //默认标题
        initTitle("签到");
        user = CxbConfiguration.getInstance().getUser();

        //画界面
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weeks
        // directly. A Wednesday gives 4, index 3, shown as 星期三.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        Date date = Calendar.getInstance().getTime();
        String ddate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        // HH is the 24-hour clock, so 2:05 pm shows as 14:05.
        String ddate2 = new SimpleDateFormat("HH:mm").format(date);
        String[] weeks = {"天", "一", "二", "三", "四", "五", "六"};
        LogTools.i("显示时间");
        mWeek.setText("星期" + weeks[dayofweek - 1]);
        mDay.setText(ddate);
        mTvTime.setText(ddate2);


        //设置地图
        setUI();
        //事件
        initEvent();

    }

    @Override
    public void initData() {
        // Because the lookup is the only path that starts location, skipping it here also keeps
        // the button disabled, so the click handler's use of user only runs with a stored user.
        if (user!=null){  //判断是否登陆，没有则什么都不做
            LogTools.i("获取签到信息");
            //获得签到信息
            getRegistrationInfo(user.getDesUserId());
        }

    }

    /**
     * Only delegates to the base toolbar handler.
     */
    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
    }

    /**
     * 设置地图缩放，签到按钮先不可点击
     */
    private void setUI() {
        LogTools.i("设置百度地图start");
        // Hides the built-in zoom buttons. Later status updates in getMapByCoord only move the
        // center, so the zoom level set below stays.
        mBmapView.showZoomControls(false);
        baiduMap = mBmapView.getMap();
        // zoomTo sets an absolute zoom level of 12.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(12);
        baiduMap.setMapStatus(mapStatusUpdate);
        // Stays disabled until a location fix arrives, so a click never sends empty coordinates
        // from this screen.
        mBtnQindao.setEnabled(false);
        LogTools.i("设置百度地图end");

    }

    private void initEvent() {
        //签到按钮监听
        mBtnQindao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送信息到服务端
                sendRegistrationInfo(user.getDesUserId(), longitude, latitude, null, address);

            }
        });
        //网络提示图标被点击
        mRlWaring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTool.startActivity(ct, NetworkIntroduceActivity.class);
            }
        });


    }

    /**
     * 获得签到信息
     */
    private void getRegistrationInfo(String userID) {
        LogTools.i("请求签到信息");
        // The reply decides the screen's path: a record means the stored point is shown, no record
        // means location starts.
        DataManager.getInstance().reqGetSign(userID, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                LogTools.i("获取签到信息成功");
                // A reply of another type, or one arriving after onDestroy has nulled baiduMap, is
                // ignored with no UI change.
                if (entity instanceof GetSignResult && baiduMap != null) {
                    GetSignResult signResult = (GetSignResult) entity;
                    GetSignEntity signEntity = signResult.getResponse();
                    LogTools.i("验证签到信息");
                    // A null response body means the user has not signed in yet.
                    if (signEntity != null) {  //如果存在签到信息
                        LogTools.i("签到信息不为空");
                        result_longitude = signEntity.getLongitude();
                        result_latitude = signEntity.getLatitude();
                        result_address = signEntity.getAddress();
                        mTvDetail.setText(result_address);
                        mRlProgress.setVisibility(View.GONE);
                        mRlMap.setVisibility(View.VISIBLE);
                        //成功获取信息，显示地图，入驻点在地图上
                        getMapByCoord();
                    } else {  //没有签到信息
                        LogTools.i("没有签到，准备定位");
                        //开启定位功能获取当前信息，显示到地图
                        initLocation();
                        // start() begins periodic fixes, which reach MyListener at the interval
                        // set in initLocation.
                        if (mLocationClient != null) {
                            LogTools.i("开启定位");
                            mLocationClient.start();
                        }

                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogTools.i("获取签到信息失败");
                // Switches the progress icon and text to the failure state and reveals the warning
                // strip, then shows the server's message.
                errorChangeUI();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 点击签到按钮以后发送签到信息到服务端
     * userId 签到人id
     * longitude 经度
     * latitude 纬度
     * landmark 地标描述
     */
    private void sendRegistrationInfo(String userId, String longitude, String latitude, String landmark, String address) {
        DataManager.getInstance().reqSaveSign(userId, longitude, latitude, landmark, address, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // The cast expects the save call to reply with a SaveSignResult. Code 0 means
                // saved and sets the shared isSigned flag; any other code shows the server's
                // message.
                SaveSignResult result = (SaveSignResult) entity;
                if (result != null) {
                    int code = result.getCode();
                    if (0 == code) {
                        showToast("保存签到成功");
                        // This flag also changes onPause: once it is set, pausing no longer stops
                        // the location client.
                        CxbConfiguration.getInstance().setIsSigned(true);
                    } else {
                        showToast(result.message);
                    }
                }
                // Hidden on any successful reply, whether saved or not, so no second submission
                // can be made from this screen.
                if (mBtnQindao != null) {
                    mBtnQindao.setVisibility(View.GONE);
                }

                // new Handler() binds to the current thread's Looper, and the screen closes 2000
                // ms after the reply.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On error the button stays visible and enabled, so the user can tap again.
                showToast("保存签到"+code+"------"+errorMsg );
            }
        });
    }

    /**
     * 根据已经签到的坐标显示地图
     */
    private void getMapByCoord() {
        LogTools.i("根据签到显示地图start");
        // The stored strings are parsed with Float.valueOf, so they must hold decimal numbers.
        // LatLng takes latitude first.
        newLatLng = new LatLng(Float.valueOf(result_latitude), Float.valueOf(result_longitude));
        // Recenters the map on the stored point and keeps the zoom level from setUI.
        MapStatusUpdate mapStatusUpdatePoint = MapStatusUpdateFactory.newLatLng(newLatLng);
        baiduMap.setMapStatus(mapStatusUpdatePoint);
        //在地图上添加入驻点
        MarkerOptions markerOptions = new MarkerOptions();
        // Uses the same drawable as the live-location icon set in initLocation.
        markerOptions.position(newLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location2)).draggable(true);
        baiduMap.addOverlay(markerOptions);
        LogTools.i("根据签到显示地图end");
    }

    private void initLocation() {
        /* 初始化定位 */
        LogTools.i("初始化定位start");
        // A new client is made on each call. The listener is registered before the options are
        // applied, so every fix goes to MyListener.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类实例并配置定位参数
        myListener = new MyListener();
        if (mLocationClient != null) {
            mLocationClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            option.setCoorType("bd09ll");//返回百度经纬度坐标
            option.setScanSpan(10000);//发起定位请求的间隔，单位ms
            option.setIsNeedAddress(true);//需要地址信息
            option.setNeedDeviceDirect(true);//需要设备方向结果
            mLocationClient.setLocOption(option);
        }
        //初始化图标,BitmapDescriptorFactory是bitmap描述信息工厂类.
        geo = BitmapDescriptorFactory
                .fromResource(R.drawable.map_location2);
        // FOLLOWING recenters the map on each location update, true turns on the direction display
        // fed by the device direction requested above, and geo replaces the default marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, geo);
        // The location layer must be configured and enabled for setMyLocationData in MyListener to
        // draw anything.
        baiduMap.setMyLocationConfigeration(configuration);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        LogTools.i("初始化定位end");
    }

    /**
     * 定位成功改变界面
     */
    private void sucessChangeUI() {
        LogTools.i("定位成功，修改界面start");
        // Runs on every accepted fix, so repeated calls just reapply the same visible state.
        mRlProgress.setVisibility(View.GONE);
        mRlMap.setVisibility(View.VISIBLE);
        mBtnQindao.setBackgroundResource(R.drawable.bg_qd_normal);
        mBtnQindao.setEnabled(true);
        LogTools.i("定位成功，修改界面end");

    }

    /**
     * 获取签到信息失败或没有定位结果时改变界面
     */
    private void errorChangeUI() {
        LogTools.i("定位失败，修改界面start");
        // Reached both from a failed sign-in lookup and from a null location result.
        mIvNetProgerss.setImageResource(R.drawable.cry);
        mTvNetMessage.setText("信息获取失败");
        mRlWaring.setVisibility(View.VISIBLE);
        LogTools.i("定位成功，修改界面end");
    }

    @Override
    protected void onDestroy() {
        LogTools.i("Destory start");
        // Clears the overlays, destroys the MapView, then detaches and stops location. The client
        // block is skipped when onPause has already dropped the client.
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }

        if (mBmapView != null) {
            mBmapView.onDestroy();
        }
        if (null != mLocationClient && myListener != null) {
            LogTools.i("Destory关闭定位");
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        LogTools.i("Destory end");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is resumed and paused together with the activity.
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogTools.i("pause start");
        mBmapView.onPause();
        // While the user is not signed in, pausing stops and drops the client, and onResume does
        // not recreate it, so fixes stop until initLocation runs again. Once signed, the client
        // keeps running until onDestroy.
        if (!CxbConfiguration.getInstance().isSigned() && null != mLocationClient) {
            LogTools.i("pause关闭定位");
            mLocationClient.stop();
            mLocationClient = null;
        }

    }

    /**
     * 定位结果监听
     */
    class MyListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation result) {
            LogTools.i("定位成功");
            if (result != null) {
                //只有GPS定位或网络定位结果才视为成功
                int locType = result.getLocType(); //内部定位返回值
                // Any other location type is ignored, with no UI change; the button stays disabled
                // unless an earlier fix enabled it.
                if (locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeGpsLocation) {
                    sucessChangeUI();
                    LogTools.i("定位成功，初始化定位信息");
                    MyLocationData data = new MyLocationData.Builder()
                            .latitude(result.getLatitude())
                            .longitude(result.getLongitude()).build();
                    address = result.getAddrStr();
                    // Concatenation gives the default double text, so 31.2 becomes "31.2", which
                    // is sent as-is on click.
                    latitude = "" + result.getLatitude();
                    longitude = "" + result.getLongitude();
                    //显示地址信息
                    LogTools.i("定位成功，显示地址");
                    mTvDetail.setText(address);
                    // baiduMap is null after onDestroy; this check keeps a late fix from touching
                    // the cleared map.
                    if (baiduMap != null) {
                        LogTools.i("定位成功，初始化地图");
                        baiduMap.setMyLocationData(data);
                    }
                }
            } else {
                // Only a null result shows the failure state; ignored location types do not.
                errorChangeUI();
            }
        }
    }

}
