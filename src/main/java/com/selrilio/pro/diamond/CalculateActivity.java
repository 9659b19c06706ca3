package com.selrilio.pro.diamond;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

public class CalculateActivity extends AppCompatActivity implements
        View.OnClickListener {
    EditText usdInput;
    EditText diamondInput;
    private RelativeLayout adLayout;
    private AlertDialog resultDialog;

    // 0 = result for the diamond input, 1 = result for the usd input
    private int inputMode = 0;
    private boolean blocked;
    private String packagePrefix = "com";
    private String packageSuffix = ".selrilio.pro.diamond";
    public static float diamonds;
    public static float amount;
    public static int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        adLayout = findViewById(R.id.adview);

        // Go to the main screen when repackaged or when the game is installed
        if (!getApplication().getPackageName().contains(packagePrefix + packageSuffix)) {
            blocked = true;
        } else {
            blocked = isPackageInstalled("com.mobile.legends");
            if (!blocked) {
                blocked = isPackageInstalled("com.vng.mlbbvn");
            }
        }

        diamondInput = findViewById(R.id.edt_diamond);
        usdInput = findViewById(R.id.edt_usd);

        if (blocked) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private boolean isPackageInstalled(String s) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(s, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                if(diamondInput.getText().toString().contains(".")||diamondInput.getText().length()==0){
                    Toast.makeText(getApplicationContext(),"wrong",Toast.LENGTH_SHORT).show();
                    break;
                }
                inputMode = 0;
                diamonds=0;
                CalculateActivity.amount = Integer.parseInt(diamondInput.getText().toString());
                applyPrice9999();
                showResult(diamonds);
                break;
            case R.id.btn2:
                if(usdInput.getText().toString().contains(".")||usdInput.getText().length()==0){
                    Toast.makeText(getApplicationContext(),"wrong",Toast.LENGTH_SHORT).show();
                    break;
                }
                inputMode = 1;
                diamonds=0;
                CalculateActivity.amount = Integer.parseInt(usdInput.getText().toString());
                applyPrice9999();
                showResult(diamonds);
                break;
            default:
                break;
        }
    }


    private void showResult(float diamond) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_result, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        Button btnRate = view.findViewById(R.id.btnRate);
        btnRate.setVisibility(View.GONE);
        Button btnCancel = view.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar1);
        TextView txt = view.findViewById(R.id.txtMessage);

        if (inputMode == 0) {
            txt.setText("Ticket need to buy " + diamondInput.getText().toString() + " :" + diamond);
        } else {
            txt.setText("Ticket get to buy " + usdInput.getText().toString() + " Diamond :" + diamond);
        }

        ratingBar.setProgress(10);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        builder.setView(view);
        resultDialog = builder.create();
        resultDialog.show();
    }

    public static void applyPrice099() {
        if (CalculateActivity.amount >= 0.99) {
            CalculateActivity.diamonds += ((int) (CalculateActivity.amount / 0.99)) * 35;
        }
    }

    public static void applyPrice299() {
        if (CalculateActivity.amount >= 2.99) {
            int sale = (int) (CalculateActivity.amount / 2.99f);
            CalculateActivity.diamonds += sale * 109;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 2.99 + "");
            applyPrice099();
        } else {
            applyPrice099();
        }
    }

    public static void applyPrice699() {
        if (CalculateActivity.amount >= 6.99) {
            int sale = (int) (CalculateActivity.amount / 6.99);
            CalculateActivity.diamonds += sale * 260;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 6.99 + "");
            applyPrice299();
        } else {
            applyPrice299();
        }
    }

    public static void applyPrice1099() {
        if (CalculateActivity.amount >= 10.99) {
            int sale = (int) (CalculateActivity.amount / 10.99);
            CalculateActivity.diamonds += sale * 410;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 10.99 + "");
            applyPrice699();
        } else {
            applyPrice699();
        }
    }

    public static void applyPrice1899() {
        if (CalculateActivity.amount >= 18.99) {
            int sale = (int) (CalculateActivity.amount / 18.99);
            CalculateActivity.diamonds += sale * 715;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 18.99 + "");
            applyPrice1099();
        } else {
            applyPrice1099();
        }
    }

    public static void applyPrice2599() {
        if (CalculateActivity.amount >= 25.99) {
            int sale = (int) (CalculateActivity.amount / 25.99);
            CalculateActivity.diamonds += sale * 990;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 25.99 + "");
            applyPrice1899();
        } else {
            applyPrice1899();
        }
    }

    public static void applyPrice4999() {
        if (CalculateActivity.amount >= 49.99) {
            int sale = (int) (CalculateActivity.amount / 49.99);
            CalculateActivity.diamonds += sale * 1910;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 49.99 + "");
            applyPrice2599();

        } else {
            applyPrice2599();
        }
    }

    // Converts the amount into diamonds, from the largest price tier down
    public static void applyPrice9999() {
        if (CalculateActivity.amount >= 99.99) {
            int sale = (int) (CalculateActivity.amount / 99.99);
            CalculateActivity.diamonds = sale * 3920;
            CalculateActivity.amount = Float.parseFloat(CalculateActivity.amount - sale * 99.99 + "");
            applyPrice4999();
        } else {
            applyPrice4999();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
