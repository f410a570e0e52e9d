/*
 * Shows a feedback form. When the send card is tapped with non-empty text, it opens an external
 * messaging send link that carries the text plus the app version and device model, then closes.
 * Empty input shows a toast instead, and the back button and any options-menu item leave the
 * screen.
 */
package com.calvadex.live.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calvadex.live.R;
import com.calvadex.live.utils.RemoteConfig;

public class FeedbackActivity extends AppCompatActivity
{
    ImageView backButton;
    EditText message_user;
    CardView send_feedback;
    ImageView image_Selected;
    TextView attach_photo;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Finishes on every item, not only the home arrow, before the superclass handles it.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        backButton = findViewById(R.id.back_button);
        message_user = findViewById(R.id.message_user);
        send_feedback = findViewById(R.id.send_feedback);
        send_feedback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String s = "App Version - (1.21_live/21)"
                        + "\n" +"Model:" + Build.DEVICE + " " + Build.MANUFACTURER;
                // Only an empty string is rejected; text made of spaces still has a length above
                // zero and is sent.
                if (message_user.getText().toString().length() > 0)
                {
                    // The phone number comes from RemoteConfig, whose static context must already
                    // be set by initialize. Uri.encode escapes the spaces and line breaks, so the
                    // whole message stays one query value.
                    String url = "https://api.whatsapp.com/send?phone=" +RemoteConfig.getString(R.string.team_number) + "&text=" + Uri.encode("Feedback:" + message_user.getText().toString()+ "\n\n"+ s);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    finish();
                }
                else
                {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.EnterFeedback), Toast.LENGTH_SHORT).show();
                }

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
