/*
 * Builds the home screen: three buttons that open the collage, template and frame screens, a
 * banner ad placed in the app layout, and an auto-cycling image slider. The click listener classes
 * call back into logSelectContent and the open methods, and each open method returns early when
 * the fragment is no longer alive. The fragment registers for network changes in onCreateView and
 * unregisters in onDestroyView, so that a banner which failed to load can be retried when
 * connectivity returns.
 */
package com.beldarex.collagemaker.ui.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.collage.photoframecollage.editor.R;
import com.beldarex.collagemaker.intro.IntroSliderAdapter;
import com.beldarex.collagemaker.intro.SliderItem;
import com.beldarex.collagemaker.ui.PhotoCollageActivity;
import com.beldarex.collagemaker.ui.TemplateActivity;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import photo.collage.base.util.BannerAd;
import picture.photoeditor.receiver.NetworkStateReceiver;

public class HomeFragment extends BaseFragment implements NetworkStateReceiver.OnNetworkChangeListener {
    private BannerAd banner;
    private IntroSliderAdapter sliderAdapter;
    SliderView sliderView;
    /**
     * Logs a Firebase Analytics "select_content" event with the given id as content_type and
     * "home" as item_id, for example "home/clicked_frame" from FrameClickListener.
     */
    void logSelectContent(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", id);
        bundle.putString("item_id", "home");
        this.firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void openTemplates() {
        if (!this.isAlive()) {
            return;
        }

        Intent intent = new Intent(getActivity(), TemplateActivity.class);
        // The collage screen is started the same way with methodType 1, so this extra is what
        // tells the two apart.
        intent.putExtra("methodType", 2);
        startActivity(intent);
    }


    public void openPhotoCollage() {
        if (!this.isAlive()) {
            return;
        }

        Intent intent = new Intent(getActivity(), PhotoCollageActivity.class);
        intent.putExtra("methodType", 1);
        startActivity(intent);
    }

    @Override
    public void onNetworkAvailable() {
        // Reloads only a banner that has not loaded yet, so an ad already shown is not replaced on
        // each network change.
        if (this.banner != null && !this.banner.isLoaded()) {
            this.banner.load();
        }
    }

    @Override
    public void onNetworkUnavailable() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the layout's root attributes are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.fragment_main_photo, null);

        view.findViewById(R.id.photoButton).setOnClickListener(new CreateFreelyClickListener(this));
        view.findViewById(R.id.frameButton).setOnClickListener(new FrameClickListener(this));
        view.findViewById(R.id.imageTemplateButton).setOnClickListener(new TemplateClickListener(this));

        ViewGroup appLayout = view.findViewById(R.id.appLayout);
        this.banner = new BannerAd(this.activity);
        // With auto-show off the banner is only loaded into appLayout here, and its display is
        // left to BannerAd.
        this.banner.setAutoShow(false);
        this.banner.setContainer(appLayout);
        this.banner.load();

        NetworkStateReceiver.addListener(this);
        sliderView = view.findViewById(R.id.imageSlider);
        int[] images = new int[]{R.drawable.ss4, R.drawable.ss2, R.drawable.ss3, R.drawable.ss1, R.drawable.ss5};
        List<SliderItem> sliderItems = new ArrayList<>();
        // Each of the five items gets images[i] and the description "Slider Item " plus its index,
        // so the slider pages follow the order of the images array.
        for(int i = 0; i < images.length; i++){
            SliderItem sliderItem = new SliderItem();
            sliderItem.setDescription("Slider Item "+i);
            if (i == 0){
                sliderItem.setImageResource(images[i]);
            } else if (i == 1){
                sliderItem.setImageResource(images[i]);
            }  else if (i == 2){
                sliderItem.setImageResource(images[i]);
            } else if (i == 3){
                sliderItem.setImageResource(images[i]);
            } else if (i == 4){
                sliderItem.setImageResource(images[i]);
            }
            sliderItems.add(sliderItem);

        }
        sliderAdapter = new IntroSliderAdapter(getActivity(), sliderItems);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // The slider advances every 3 seconds once auto-cycling starts.
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
        sliderView.setOnIndicatorClickListener(new IndicatorClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView, so no network callback arrives
        // during teardown.
        NetworkStateReceiver.removeListener(this);
        super.onDestroyView();
    }

    @Override
    protected void updateTitle() {
        setTitle(getString(R.string.home));
    }

    /**
     * Opens TemplateActivity with the frameImage flag instead of a methodType, which is what sets
     * it apart from openTemplates.
     */
    public void openFrames() {
        if (!this.isAlive()) {
            return;
        }

        Intent intent = new Intent(getActivity(), TemplateActivity.class);
        intent.putExtra("frameImage", true);

        startActivity(intent);
    }

}
