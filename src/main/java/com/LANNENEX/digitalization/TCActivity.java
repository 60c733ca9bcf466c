/*
 * Shows terms text delivered by the SDK. It reads a ContentGuid from the "eligibilityResponse"
 * extra, Base64-decodes the data of its first MediaContent, interprets the bytes as UTF-8 and puts
 * the result into the TextView. With no extra or an empty content array, the text view keeps its
 * layout default.
 */
package com.LANNENEX.digitalization;

import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import com.Talrolio.BaseActivity2;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;
import com.evdelia.hceservice.responseobject.contentguid.MediaContent;
import com.velviria.icici.bank.imobile.R;

import java.nio.charset.StandardCharsets;

public class TCActivity extends BaseActivity2 {

    TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_initialisation);

        termsText=(TextView) findViewById(R.id.tc_tv);

        if(getIntent().getSerializableExtra("eligibilityResponse")!=null){
            ContentGuid contentGuid=(ContentGuid)getIntent().getSerializableExtra("eligibilityResponse");
            MediaContent[] mediaContent=contentGuid.getContent();

            // Only the first content entry is shown; any further entries are ignored.
            if(mediaContent.length!=0) {
                byte[] data = Base64.decode(mediaContent[0].getData(), Base64.DEFAULT);
                String text = new String(data, StandardCharsets.UTF_8);
                termsText.setText(text);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
