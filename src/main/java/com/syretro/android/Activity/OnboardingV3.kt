/*
 * An empty activity; all its behaviour comes from BaseActivity.
 */
package com.syretro.android.Activity

class OnboardingV3 : BaseActivity() {}
