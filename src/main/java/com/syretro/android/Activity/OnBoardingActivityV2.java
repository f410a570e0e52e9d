/*
 * Declares an empty activity that adds nothing to its base class.
 */
package com.syretro.android.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class OnBoardingActivityV2 extends AppCompatActivity {

}
