/*
 * Activity that does nothing but set the leads home layout as its content when it is created.
 */
package com.alsadex.modules.leads;

import android.app.Activity;
import android.os.Bundle;

import com.europaorganisation.medtech.R;

public class LeadsModuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leads_activity_home);
    }

}
