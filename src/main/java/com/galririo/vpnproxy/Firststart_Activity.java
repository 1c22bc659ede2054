/*
 * Entry screen with one action: onCreate inflates the layout and registers the activity as the
 * click listener of the getstarted image, and each click starts Menu_Activity.
 */
package com.galririo.vpnproxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Firststart_Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView getstarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firststart);
        getstarted = findViewById(R.id.getstarted);
        // The getstarted id must exist in activity_firststart, or findViewById returns null and
        // this line throws.
        getstarted.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Firststart_Activity.this, Menu_Activity.class);
        startActivity(intent);
    }
}
