// Stand-in for the Baidu map SDK's MapView: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * A plain View holding the map's state (BaiduMap). It draws no tiles: over its background it
 * shows the spot the map is centred on (the location layer's, else the last marker's) with its
 * icon and coordinates.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng spot = map.spot();
        if (spot == null) {
            return;
        }
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        BitmapDescriptor icon = map.spotIcon();
        if (icon != null) {
            Drawable d = getResources().getDrawable(icon.resourceId);
            int w = d.getIntrinsicWidth() / 2;
            int h = d.getIntrinsicHeight();
            d.setBounds(x - w, y - h, x + w, y);
            d.draw(canvas);
        }
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", spot.latitude, spot.longitude), x,
                y + text.getTextSize() * 1.5f, text);
    }
}
