// Stand-in for the ad SDK's banner view, which is not rebuilt here: it measures to its AdSize and,
// once loaded, shows a plain box of that size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads on the main thread after the call returns, as the SDK answers. */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            loaded = true;
            invalidate();
        });
    }

    /** Drops the loaded banner, as the SDK releases it when its screen is destroyed. */
    public void destroy() {
        loaded = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.widthDp * density),
                adSize == null ? 0 : Math.round(adSize.heightDp * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            canvas.drawColor(Color.GRAY);
        }
    }
}
