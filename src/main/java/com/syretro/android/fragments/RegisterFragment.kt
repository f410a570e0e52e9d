/*
 * Phone-number sign-in screen that ends by handing its host activity a result Intent and finishing
 * it. A Truecaller SDK consent returns the shared profile fields with source "truecaller", but
 * only when the number contains "+91". Manual entry returns source "phonelogin" with the
 * ten-character number and also saves it under the preference "registerphonenumber". The
 * comingFromOTPScreen flag must be set through setFlag before the view is created. When set, it
 * pre-fills that saved number and stops the text watcher from submitting on its own, so submission
 * comes only from the button. onActivityResult fills the field from a credential result for
 * request code 1212 and passes other results on to the Truecaller SDK.
 */
package com.syretro.android.fragments

import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.credentials.Credential
import com.syretro.android.R
import com.syretro.android.databinding.FragmentRegisterBinding
import com.syretro.android.utility.PrefManager
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import java.util.Locale

const val REGISTER_OTP_FRAGMENT_TAG = "registerFragment"

class RegisterFragment : Fragment() {
    lateinit var binding: FragmentRegisterBinding

    /**
     * When true, onCreateView pre-fills the saved number and caps it at 10 characters. The text
     * watcher then skips its automatic finish at ten characters.
     */
    var comingFromOTPScreen: Boolean = false

    /**
     * After this call comingFromOTPScreen is true. It has to run before onCreateView to have any
     * effect there.
     */
    fun setFlag(from_otp: Boolean) {
        this.comingFromOTPScreen = true
    }

    private var fragmentView: View? = null

    var phonesubmitcall: Boolean = false


    /**
     * The root view takes focus so its key listener receives the back key. The listener is
     * attached again on every resume. Only the key release of back is consumed, and it finishes
     * the host activity. The press event returns false, and so does every other key.
     */
    override fun onResume() {
        super.onResume()
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    activity!!.finish()

                    return true

                } else {
                    return false
                }

            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The retained instance keeps fields such as comingFromOTPScreen and phonesubmitcall
        // across configuration changes.
        retainInstance = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_register,
            container,
            false
        )

        // A new terms bottom sheet is shown every time the view is created.
        val bottomSheet = BottomSheetFragmentTerms()

        bottomSheet.show(activity!!.supportFragmentManager, "BottomSheetFragmentTerms")


        binding.terms.text = Html.fromHtml("By signing up you agree to the <u>Terms</u> and <u>Service</u>")
        binding.terms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.voiceapp.example/app/terms"))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The pinned browser package is tried first. If no activity matches it, the
                // package is cleared and any app that handles ACTION_VIEW for the link opens it.
                i.setPackage("com.android.chrome")
                try {
                    context!!.startActivity(i)
                } catch (ex: ActivityNotFoundException) {
                    i.setPackage(null)
                    context!!.startActivity(i)
                }

            }
        })

        Log.d("Coming from OTP Screen", "" + comingFromOTPScreen)

        var locale =
            Locale("hi")
        var callback: ITrueCallback? = null
        callback = object : ITrueCallback {
            override fun onSuccessProfileShared(trueProfile: TrueProfile) {
                //Used to fetch user profile
                val phoneNo = trueProfile.phoneNumber
                // The check uses contains, not a prefix match. A number without "+91" only gets a
                // toast, and the screen stays open.
                if(phoneNo.contains("+91")){
                    // The extras mirror the TrueProfile fields under fixed keys. The host reads
                    // them together with source "truecaller".
                    val intent = Intent()
                    intent.putExtra("source", "truecaller")
                    intent.putExtra("avatarUrl", trueProfile.avatarUrl)
                    intent.putExtra("email", trueProfile.email)
                    intent.putExtra("payload", trueProfile.payload)
                    intent.putExtra("phoneNumber", trueProfile.phoneNumber)
                    intent.putExtra("signature", trueProfile.signature)
                    intent.putExtra("signatureAlgorithm", trueProfile.signatureAlgorithm)
                    intent.putExtra("isSimChanged", trueProfile.isSimChanged)
                    intent.putExtra("verificationTimestamp", trueProfile.verificationTimestamp)
                    intent.putExtra("verificationMode", trueProfile.verificationMode)
                    intent.putExtra("firstName", trueProfile.firstName)
                    intent.putExtra("lastName", trueProfile.lastName)

                    activity!!.setResult(Activity.RESULT_OK, intent)
                    activity!!.finish()
                }
                else Toast.makeText(
                    context,
                    "Only Indian numbers are allowed!",
                    Toast.LENGTH_SHORT
                ).show()


            }

            override fun onFailureProfileShared(trueError: TrueError) {
                //Handle failure scenarios
                Log.i("TrueSTATUS","onFailureProfileShared: ${trueError.errorType}")
            }

            override fun onVerificationRequired(trueError: TrueError) {
            }
        }

        val activity1: Activity = activity!!

        // The numeric builder arguments are passed to the SDK exactly as given and select its
        // consent screen options.
        val trueScope = TruecallerSdkScope.Builder(activity1, callback)
            .consentMode(128)
            .buttonColor(resources.getColor(R.color.truecaller))
            .buttonTextColor(
                resources.getColor(R.color.white)
            )
            .loginTextPrefix(0)
            .loginTextSuffix(1)
            .ctaTextPrefix(0)
            .buttonShapeOptions(1024)
            .footerType(1)
            .privacyPolicyUrl("https://www.voiceapp.example/terms.html")
            .termsOfServiceUrl("https://www.voiceapp.example/terms.html")
            .footerType(64)
            .consentTitleOption(0)
            .build()
        // The SDK has to be initialised here before getInstance is used below and in
        // onActivityResult.
        TruecallerSDK.init(trueScope)
        // Where a Truecaller account is usable, its consent opens; the callback gets the profile.
        if (TruecallerSDK.getInstance().isUsable()) TruecallerSDK.getInstance().getUserProfile(this)

        // Restores the number saved by an earlier submit and limits the field to 10 characters.
        if (comingFromOTPScreen) {
            binding.etPhoneNumber.setText(
                PrefManager.getInstance(
                    context
                ).getString("registerphonenumber")
            )
            setEditTextMaxLength(binding.etPhoneNumber, 10)
        }
        // Moves the cursor to the end of any pre-filled text. EditText text is an Editable, which
        // is a Spannable, so the cast holds.
        binding.etPhoneNumber.setSelection((binding.etPhoneNumber.text as Spannable).length)


        fragmentView = binding.root

        // Sets the starting button look. At exactly ten characters the button gets the filled
        // drawable; otherwise it gets the grey one. The label stays white in both cases.
        if (binding.etPhoneNumber.text.toString().length == 10) {
            binding.twoMore.setTextColor(Color.parseColor("#ffffff"))
            binding.saveCat.setBackgroundDrawable(
                context!!.resources!!.getDrawable(
                    R.drawable.round_like_grey_unfilled
                )
            )

        } else {
            binding.twoMore.setTextColor(Color.parseColor("#ffffff"))
            binding.saveCat.setBackgroundDrawable(
                context!!.resources!!.getDrawable(
                    R.drawable.round_like_grey_unfilled_grey
                )
            )

        }


        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!triedOtpLogin) {
                    triedOtpLogin = true
                }
                Log.d("EDITTEXT_LENGTH", "LENGTH" + s!!.length + " LIMIT:")


                // Strip a leading "91" country code from pasted numbers
                if (s!!.startsWith("91") && s.length > 10) {
                    var text = s.toString()
                    text  = text.replace(" ", "")
                    binding.etPhoneNumber.setText(text.toString().removePrefix("91"))
                }

                // An empty field allows up to 20 characters, so a paste with a country code can
                // arrive whole. Once any text is present, the cap drops back to 10.
                if(s.length>0){
                    setEditTextMaxLength(binding.etPhoneNumber, 10)
                }else{
                    Log.d("EDITTEXT_LENGTH", "LENGTH" + s.length + " LIMIT: 20")
                    setEditTextMaxLength(binding.etPhoneNumber, 20)
                }


                // Outside the OTP-return case, reaching ten characters saves the number and
                // finishes with source "phonelogin" and an empty authToken. The user does not need
                // to press the button.
                if (!comingFromOTPScreen) {
                    if (binding.etPhoneNumber.text != null) {
                        if (binding.etPhoneNumber.text.toString().length == 10) {
                            if (!phonesubmitcall) {
                                phonesubmitcall = true
                            }
                            PrefManager.getInstance(context).setString(
                                "registerphonenumber",
                                binding.etPhoneNumber.text.toString()
                            )

                            val intent = Intent()
                            intent.putExtra("source", "phonelogin")
                            intent.putExtra("phoneNumber", binding.etPhoneNumber.text.toString())
                            intent.putExtra("authToken", "")
                            activity!!.setResult(Activity.RESULT_OK, intent)
                            activity!!.finish()
                        }
                    }
                }
                // Mirrors the styling chosen in onCreateView. At ten characters it also hides the
                // soft keyboard.
                if (binding.etPhoneNumber.text.toString().length == 10) {
                    binding.twoMore.setTextColor(Color.parseColor("#ffffff"))
                    binding.saveCat.setBackgroundDrawable(
                        context!!.resources!!.getDrawable(
                            R.drawable.round_like_grey_unfilled
                        )
                    )

                    val imm =
                        context!!.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etPhoneNumber.windowToken, 0)

                } else {
                    binding.twoMore.setTextColor(Color.parseColor("#ffffff"))
                    binding.saveCat.setBackgroundDrawable(
                        context!!.resources!!.getDrawable(
                            R.drawable.round_like_grey_unfilled_grey
                        )
                    )

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Manual submit: produces the same saved preference and result extras as the automatic
        // path in the text watcher.
        binding.saveCat.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // Changing filters does not trim pasted text, so any length other than 10 is
                // rejected here.
                if (binding.etPhoneNumber.text.toString().length != 10) {
                    Toast.makeText(context!!, "Please enter valid phone number", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    PrefManager.getInstance(context).setString(
                        "registerphonenumber",
                        binding.etPhoneNumber.text.toString()
                    )

                    val intent = Intent()
                    intent.putExtra("source", "phonelogin")
                    intent.putExtra("authToken", "")
                    intent.putExtra("phoneNumber", binding.etPhoneNumber.text.toString())

                    activity!!.setResult(Activity.RESULT_OK, intent)
                    activity!!.finish()


                    val imm =
                        context!!.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etPhoneNumber.windowToken, 0)
                }
            }
        })
        fragmentView = binding.root

        return fragmentView ?: binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1212, the returned Credential id has every "+91" removed before it
        // fills the field and the preference. For example, "+91" followed by ten digits leaves
        // those ten digits. setText fires the text watcher, which can finish the activity right
        // away when not coming from the OTP screen.
        if (requestCode == 1212) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                val credit = credential!!.id.replace("\\+91".toRegex(), "")
                binding.etPhoneNumber.setText(credit)
                PrefManager.getInstance(context).setString("registerphonenumber", credit)

            }
        } else {
            // Results for any other request code reach the Truecaller SDK only when the SDK is
            // usable, the result is OK and data is present.
            if (TruecallerSDK.getInstance().isUsable() && resultCode == Activity.RESULT_OK && data != null) {
                TruecallerSDK.getInstance().onActivityResultObtained(activity!!, resultCode, data)
            }
        }
    }

    /**
     * Replaces every filter on the field with one LengthFilter, which drops any filters set
     * earlier.
     */
    fun setEditTextMaxLength(editText: EditText, length: Int) {
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = FilterArray
    }

    private var isTrueCallerUser = false
    private var trueProfileGlobal: TrueProfile? = null

    /**
     * Becomes true on the first text change in the number field and never goes back to false.
     */
    var triedOtpLogin = false
}
