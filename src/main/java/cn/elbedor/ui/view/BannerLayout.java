/*
 * Wraps a ConvenientBanner in a FrameLayout that fills it and shows a list of Banner items as
 * pages of logo images, hiding itself when the list is empty. init builds the banner and a default
 * LocalImageHolder; setBannerData then builds the pages. The holder creators read localHolder each
 * time a page is created, and the click listener reads onClickBanner at click time, so both
 * setters still take effect after setBannerData. loopTime is read only inside setBannerData, so
 * setLoopTime must come before it.
 */
package cn.elbedor.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.ZZWebImage;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.elbedor.app.aphone.cn.directseller.R;

import java.util.List;

public class BannerLayout extends FrameLayout{
    ConvenientBanner banner;
    /**
     * A holder keeps the view it created, so while this is a LocalImageHolder each page gets a new
     * one from the holder creators below; a holder given to setLocalHolder serves every page.
     */
    Holder localHolder;
    OnBannerListener onClickBanner;
    /**
     * Auto-turn interval passed to startTurning for lists of two or more items; default 3000.
     */
    int loopTime = 3000;

    public BannerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }
    /**
     * Only getLogo is read here, as the image each page shows; getLink is left to whoever handles
     * the click.
     */
    public interface Banner{
        String  getLink();
        String  getLogo();
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        banner = new ConvenientBanner<Banner>(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(params);
        addView(banner);
        localHolder = new LocalImageHolder();
    }

    public void setLoopTime(int loopTime) {
        this.loopTime = loopTime;
    }

    public void setLocalHolder(Holder localHolder) {
        this.localHolder = localHolder;
    }

    public void setOnClickBanner(OnBannerListener onClickBanner) {
        this.onClickBanner = onClickBanner;
    }

    public void setBannerData(final List<? extends Banner> banners){
        // Returns early if setLocalHolder was given null, leaving visibility and pages as they
        // were.
        if (localHolder == null)return;
        // When the list is empty the whole layout is hidden and the banner keeps whatever pages it
        // had before.
        if (ZZValidator.isEmpty(banners)){
           this.setVisibility(GONE);
        }else{
            this.setVisibility(VISIBLE);
            // A single item gets no looping, no auto-turn and no page indicator.
            if (banners.size() == 1){
                banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        // A fresh LocalImageHolder per page is needed because it keeps its own
                        // ImageView; any other holder is returned as the same instance every time.
                        return localHolder instanceof LocalImageHolder ? new LocalImageHolder() : localHolder;
                    }
                },banners);
                banner.setCanLoop(false);
            }else{
                // Uses the loopTime value at this moment, so a later setLoopTime has no effect
                // until setBannerData runs again.
                banner.startTurning(loopTime);
                banner.setCanLoop(true);
                // The two indicator drawables are passed in the order normal, then chosen.
                banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return localHolder instanceof LocalImageHolder ? new LocalImageHolder() : localHolder;
                    }
                },banners).setPageIndicator(new int[]{R.drawable.icon_circle_normal, R.drawable.icon_circle_choose});
            }
            // The position indexes into the list passed to this call, so a click maps to the item
            // at that position in the current data.
            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Banner banner_item = banners.get(position);
                    if (onClickBanner != null){
                        onClickBanner.clickBanner(banner_item);
                    }
                }
            });
        }
    }

    /**
     * createView must run before UpdateUI, because UpdateUI draws into the logo field that
     * createView assigns.
     */
    public class LocalImageHolder implements Holder<Banner> {
        ImageView logo;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_view,null);
            logo = view.findViewById(R.id.iv_banner_logo);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Banner data) {
            // Loads the item's logo string into the ImageView found by createView.
            ZZWebImage.display(data.getLogo(),logo);

        }
    }


    /**
     * banner click interface
     */
    public interface OnBannerListener {
        public void clickBanner(Banner banner);
    }

}
