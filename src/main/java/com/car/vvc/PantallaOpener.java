/*
 * Startup screen that posts the package name and a two-letter country code to a config endpoint.
 * Its response and error listeners receive this activity, and the retry button calls fetchConfig
 * again. The country comes from the SIM, then the CDMA home operator or the network, then the
 * device locale, else "us". A hex-and-AES helper turns an encrypted hex string into bytes.
 */
package com.car.vvc;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import core.feature.base.ConfigErrorListener;
import core.feature.base.ConfigResponseListener;
import core.feature.base.RetryClickListener;
import app.ads.promo.AdBannerLoader;
import core.feature.main.screen.EndpointPath;
import core.feature.main.screen.actions.EndpointPrefix;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mazzrenn.injector.car.R;

public class PantallaOpener extends AppCompatActivity {
    public LinearLayout loading;
    public LinearLayout retry;
    public RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_vision_opener);

        getWindow().getDecorView().setSystemUiVisibility(4871);

        loading = findViewById(R.id.loading);
        retry = findViewById(R.id.retry);
        // The retry listener receives this activity so it can call fetchConfig again; fetchConfig
        // hides the retry view at its start.
        retry.setOnClickListener(new RetryClickListener(this));

        fetchConfig();
    }

    // Hex-decodes the input and decrypts it with AES/CBC
    public byte[] decryptHex(String str) {
        byte[] cipherBytes = null;
        // Null or empty input returns null, while every later failure returns an empty array, so
        // callers see two different empty results.
        if (str == null || str.length() == 0) {
            return null;
        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec("IV__PLACEHOLDER_".getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(), "AES");
        byte[] plainBytes = new byte[0];
        // An odd length drops the last character: "0a1" gives one byte. A single character leaves
        // cipherBytes null.
        if (str.length() >= 2) {
            byte[] parsed = new byte[(str.length() / 2)];
            for (int index = 0; index < parsed.length; index++) {
                int offset = index * 2;
                // A non-hex pair throws NumberFormatException here, outside the try, so it reaches
                // the caller.
                parsed[index] = (byte) Integer.parseInt(str.substring(offset, offset + 2), 16);
            }
            cipherBytes = parsed;
        }
        try {
            // With no padding, the ciphertext must be a multiple of 16 bytes, which is 32 hex
            // characters. Any other length fails and is caught.
            Cipher instance = Cipher.getInstance("AES/CBC/NoPadding");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            plainBytes = instance.doFinal(cipherBytes);
        } catch (Exception exception) {
            // On failure plainBytes keeps its initial empty array.
            exception.printStackTrace();
        }
        return plainBytes;
    }

    public final void fetchConfig() {
        // Resets the screen to its loading state, which matters on retries after an error.
        retry.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        // The URL is three values joined with no separator. Volley calls getParams when it builds
        // the POST body.
        Request<String> request = new StringRequest(Request.Method.POST, String.valueOf(EndpointPrefix.value) + String.valueOf(EndpointPath.value) + String.valueOf(AdBannerLoader.DOT_XYZ), new ConfigResponseListener(this), new ConfigErrorListener(this)) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", PantallaOpener.this.getPackageName());

                // Default used when no source gives a two-letter code.
                String country = "us";

                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String iso = telephonyManager.getSimCountryIso();
                    // The SIM's country is preferred. Anything not exactly two characters falls
                    // through to the next source.
                    if (iso != null && iso.length() == 2) {
                        params.put("country", iso.toLowerCase());
                        return params;
                    }
                    String value = null;
                    // CDMA phones read the home operator number from a hidden system property by
                    // reflection, and its first three digits pick a country: "310260" gives 310,
                    // "US" and then "us".
                    if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                        try {
                            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                            java.lang.reflect.Method get = systemProperties.getMethod("get", String.class);
                            String mcc = (String) get.invoke(systemProperties, "ro.cdma.home.operator.numeric");
                            // A null property throws here, and short or non-numeric text throws in
                            // substring or parseInt. The catch turns all of these into a null
                            // value.
                            Objects.requireNonNull(mcc);
                            switch (Integer.parseInt(mcc.substring(0, 3))) {
                                case 204:
                                    value = "NL";
                                    break;
                                case 232:
                                    value = "AT";
                                    break;
                                case 247:
                                    value = "LV";
                                    break;
                                case 255:
                                    value = "UA";
                                    break;
                                case 262:
                                    value = "DE";
                                    break;
                                case 283:
                                    value = "AM";
                                    break;
                                case 310:
                                case 311:
                                case 312:
                                case 316:
                                    value = "US";
                                    break;
                                case 330:
                                    value = "PR";
                                    break;
                                case 414:
                                    value = "MM";
                                    break;
                                case 434:
                                    value = "UZ";
                                    break;
                                case 450:
                                    value = "KR";
                                    break;
                                case 455:
                                    value = "MO";
                                    break;
                                case 460:
                                    value = "CN";
                                    break;
                                case 619:
                                    value = "SL";
                                    break;
                                case 634:
                                    value = "SD";
                                    break;
                                default:
                                    value = null;
                                    break;
                            }
                        } catch (Exception ignored) {
                            value = null;
                        }
                    } else {
                        // Phones of other types use the current network's country instead.
                        value = telephonyManager.getNetworkCountryIso();
                    }
                    if (value != null && value.length() == 2) {
                        params.put("country", value.toLowerCase());
                        return params;
                    }
                }
                // Falls back to the device locale
                String value2;
                // From Android N on, the first entry of the locale list is used. Older versions
                // use the single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    value2 = getResources().getConfiguration().getLocales().get(0).getCountry();
                } else {
                    value2 = getResources().getConfiguration().locale.getCountry();
                }
                // A locale with no country, e.g. an empty string, leaves the default "us".
                if (value2.length() == 2) {
                    country = value2.toLowerCase();
                }
                params.put("country", country);
                return params;
            }
        };

        // Builds and starts the screen's request queue once, then enqueues the request
        Context applicationContext = getApplicationContext();
        // The queue is made once and reused, so each retry adds to the same queue.
        if (queue == null) {
            queue = Volley.newRequestQueue(applicationContext);
        }
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            // Stops the queue's work when the screen goes away.
            queue.stop();
        }
    }

    /**
     * Back is ignored, so the screen is left only through its listeners.
     */
    @Override
    public void onBackPressed() {}
}
