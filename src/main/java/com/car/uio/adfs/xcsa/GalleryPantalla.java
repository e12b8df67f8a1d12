/*
 * Shows one picture, taken from the intent extra "picture", in a zoomable photo view, with a
 * wallpaper card and a banner at the bottom of the screen.
 */
package com.car.uio.adfs.xcsa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.core.main.ads.AppConfig;
import core.feature.main.screen.actions.PhotoClickListener;
import core.feature.main.screen.actions.WallpaperClickListener;

import com.github.chrisbanes.photoview.PhotoView;

import mazzrenn.injector.car.R;

public class GalleryPantalla extends AppCompatActivity {

    public String picture;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rocky_screen_gallery);
        // May be null when the intent was started without this extra.
        picture = getIntent().getStringExtra("picture");

        PhotoView photo = findViewById(R.id.photo);
        CardView setWall = findViewById(R.id.wallpaper);

        getWindow().getDecorView().setSystemUiVisibility(4871);

        Glide.with(this).load(picture).into(photo);
        // Tapping the photo hands the wallpaper card to the listener, which works on that card.
        photo.setOnClickListener(new PhotoClickListener(setWall));
        // The wallpaper listener gets this activity, whose picture field holds the address being
        // shown.
        setWall.setOnClickListener(new WallpaperClickListener(this));

        //Carga Banner
        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
