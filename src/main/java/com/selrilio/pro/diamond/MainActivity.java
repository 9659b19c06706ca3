package com.selrilio.pro.diamond;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.BannerAdLoader;
import unnamed.InterstitialAdLoader;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    EditText nameInput;
    Button hackButton;
    TextView statusText;
    EditText kcInput;
    EditText goldInput;
    EditText lucInput;
    BannerAdLoader bannerAd;
    InterstitialAdLoader interstitialAd;
    Toast toast;
    private AlertDialog dialog;
    private RelativeLayout adContainer;
    private TextView kcMinusButton;
    private TextView goldMinusButton;
    private TextView lucMinusButton;
    private TextView kcPlusButton;
    private TextView goldPlusButton;
    private TextView lucPlusButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hackButton = findViewById(R.id.hack);
        adContainer = findViewById(R.id.adContainer);
        nameInput = findViewById(R.id.edt_name);
        nameInput.setText(PrefsHelper.getString(getApplicationContext(), "name"));
        statusText = findViewById(R.id.tv_status);
        kcInput = findViewById(R.id.kc);
        goldInput = findViewById(R.id.vang);
        lucInput = findViewById(R.id.theluc);

        kcMinusButton = findViewById(R.id.tvtru1);
        kcMinusButton.setOnClickListener(this);
        goldMinusButton = findViewById(R.id.tv_tru2);
        goldMinusButton.setOnClickListener(this);
        lucMinusButton = findViewById(R.id.tv_tru3);
        lucMinusButton.setOnClickListener(this);
        kcPlusButton = findViewById(R.id.tvcong1);
        kcPlusButton.setOnClickListener(this);
        goldPlusButton = findViewById(R.id.tv_cong2);
        goldPlusButton.setOnClickListener(this);
        lucPlusButton = findViewById(R.id.tv_cong3);
        lucPlusButton.setOnClickListener(this);


        if (!NetworkUtils.isNetworkAvailable(this)) {
            statusText.setText("Please turn on the network connection");
            statusText.setTextColor(ContextCompat.getColor(this, R.color.dor));
        } else {
            if (PrefsHelper.getLong(getApplicationContext(), "time") != 0) {
                long currentTime = System.currentTimeMillis();
                // A stored result older than 32 hours is discarded
                if (currentTime - PrefsHelper.getLong(getApplicationContext(), "time") > 32L * 60 * 60 * 1000) {
                    showOverloadDialog();
                } else {
                    if (PrefsHelper.getBoolean(getApplicationContext(), "ok")) {
                        statusText.setText(getString(R.string.hack));
                        nameInput.setText(PrefsHelper.getString(getApplicationContext(), "hack"));
                        kcInput.setText(PrefsHelper.getString(getApplicationContext(), "kc"));
                        goldInput.setText(PrefsHelper.getString(getApplicationContext(), "vang"));
                        lucInput.setText(PrefsHelper.getString(getApplicationContext(), "theluc"));
                    }
                }
            }
            hackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitHack();
                }
            });

        }
        initBannerAd();
        initInterstitialAd();
    }

    private void initBannerAd() {
        AdConfig properties = new AdConfig();
        properties.admobBannerId = "ADMOB_BANNER_UNIT_ID";
        properties.facebookBannerId = "FACEBOOK_BANNER_PLACEMENT_ID";
        properties.bannerAppId = "AD_NETWORK_APP_ID";
        properties.extraParam1 = "";
        properties.extraParam2 = "";
        properties.priority1 = 2;
        properties.priority2 = 1;
        properties.priority3 = 3;

        bannerAd = new BannerAdLoader(this, properties, adContainer);
        bannerAd.load();
    }

    private void submitHack() {
        interstitialAd.show(new AdCallback() {
            @Override
            public void onComplete() {
                if (!nameInput.getText().toString().equals("") && !nameInput.getText().toString().equals(null)) {
                    statusText.setText(getString(R.string.hack));
                    PrefsHelper.putBoolean(getApplicationContext(), "ok", true);
                    PrefsHelper.putString(getApplicationContext(), "hack", nameInput.getText().toString());
                    PrefsHelper.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                    PrefsHelper.putString(getApplicationContext(), "kc", kcInput.getText().toString());
                    PrefsHelper.putString(getApplicationContext(), "vang", goldInput.getText().toString());
                    PrefsHelper.putString(getApplicationContext(), "theluc", lucInput.getText().toString());


                    showRateDialog();
                } else {
                    showToast("Enter Username");
                }
                initInterstitialAd();
            }
        });
    }

    private void initInterstitialAd() {
        AdConfig properties = new AdConfig();
        properties.admobInterstitialId = "ADMOB_INTERSTITIAL_UNIT_ID";
        properties.facebookInterstitialId = "FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
        properties.interstitialAppId = "AD_NETWORK_APP_ID";
        properties.extraParam1 = "";
        properties.extraParam2 = "";
        properties.priority1 = 1;
        properties.priority2 = 2;
        properties.priority3 = 3;

        interstitialAd = new InterstitialAdLoader(this, properties);
        interstitialAd.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void showToast(String content) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        this.toast.show();
    }

    private void showOverloadDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        TextView txt = view.findViewById(R.id.hacktv);
        txt.setText("Error. Server App is overloaded .Please try again");
        Button btnok = view.findViewById(R.id.btnOk);
        Button exit = view.findViewById(R.id.btnhuy);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
                PrefsHelper.putString(getApplicationContext(), "hack", "");
                dialog.dismiss();
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
                PrefsHelper.putString(getApplicationContext(), "hack", "");
                dialog.dismiss();
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();

    }

    private void showRateDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.rate_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        Button btnRate = view.findViewById(R.id.btnRate);
        Button btnCancel = view.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar1);
        TextView txt = view.findViewById(R.id.txtMessage);
        txt.setText("Please wait for results after 24 hours");
        ratingBar.setProgress(10);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }


    // A cleared box counts as 0
    private static long parseNumber(EditText input) {
        String text = input.getText().toString();
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // kc
            case R.id.tvtru1:
                long num = parseNumber(kcInput);
                if (num <= 0) {
                    kcMinusButton.setBackgroundResource(R.drawable.tru);
                    break;
                } else {
                    kcInput.setText(num - 1000 + "");
                }
                break;
            // gold
            case R.id.tv_tru2:
                long goldNum = parseNumber(goldInput);
                if (goldNum <= 0) {
                    goldMinusButton.setBackgroundResource(R.drawable.tru);
                    break;
                } else {
                    goldInput.setText(goldNum - 1000 + "");
                }
                break;
            // luc
            case R.id.tv_tru3:
                long minusLucNum = parseNumber(lucInput);
                if (minusLucNum <= 0) {
                    lucMinusButton.setBackgroundResource(R.drawable.tru);
                    break;
                } else {
                    lucInput.setText(minusLucNum - 1000 + "");
                }
                break;
            // kc
            case R.id.tvcong1:
                long plusKcNum = parseNumber(kcInput);
                if (plusKcNum <= 0) {
                    kcMinusButton.setBackgroundResource(R.drawable.selecter_button_coypy);
                }
                kcInput.setText(plusKcNum + 1000 + "");
                break;
            // gold
            case R.id.tv_cong2:
                long goldNumber = parseNumber(goldInput);
                if (goldNumber <= 0) {
                    goldMinusButton.setBackgroundResource(R.drawable.selecter_button_coypy);
                }
                goldInput.setText(goldNumber + 1000 + "");
                break;
            // luc
            case R.id.tv_cong3:
                long plusLucNum = parseNumber(lucInput);
                if (plusLucNum <= 0) {
                    lucMinusButton.setBackgroundResource(R.drawable.selecter_button_coypy);
                }
                lucInput.setText(plusLucNum + 1000 + "");
                break;
        }
    }
}
