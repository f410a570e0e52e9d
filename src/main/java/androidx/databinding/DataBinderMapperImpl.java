/*
 * Resolves data-binding requests for this app's layouts. Given a layout resource id and the
 * inflated root view, getDataBinder checks that the view's tag names that same layout and then
 * builds the matching generated binding. getLayoutId runs in the opposite direction, from a tag
 * string to its id. convertBrIdToString turns a numeric binding property id into its name through
 * a table kept in a nested class and filled the first time it is read. The three lookups share no
 * fields and need no call order. They stay consistent only because each layout appears once as an
 * id case and once as a tag case, and both cases name the same resource.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.syretro.android.R;
import com.syretro.android.databinding.ActivityGoogleBinding;
import com.syretro.android.databinding.ActivityMain2Binding;
import com.syretro.android.databinding.ActivityMain3Binding;
import com.syretro.android.databinding.ActivityMainBinding;
import com.syretro.android.databinding.ActivityNewSearchBinding;
import com.syretro.android.databinding.ActivityOnBoardingBinding;
import com.syretro.android.databinding.ActivityPhoneAuth2Binding;
import com.syretro.android.databinding.ActivityProfileNewBinding;
import com.syretro.android.databinding.ActivityProfileNewContainerBinding;
import com.syretro.android.databinding.ActivitySplashBinding;
import com.syretro.android.databinding.CompetitionDialogGenderBinding;
import com.syretro.android.databinding.CompetitionDialogageBinding;
import com.syretro.android.databinding.FragmentOnboarding1Binding;
import com.syretro.android.databinding.FragmentOnboarding2Binding;
import com.syretro.android.databinding.FragmentRegisterBinding;
import com.syretro.android.databinding.FragmentSearchBinding;
import com.syretro.android.databinding.RowBlankOnlyBinding;
import com.syretro.android.databinding.RowLikesBinding;
import com.syretro.android.databinding.RowPeopleSearchBinding;
import com.calvadex.live.databinding.ActivityLiveBinding;
import com.calvadex.live.databinding.ActivityRoomDetailBinding;
import com.calvadex.live.databinding.ActivityScheduleShowBinding;
import com.calvadex.live.databinding.ActivitySearchUserBinding;
import com.calvadex.live.databinding.ActivitySettingsBinding;
import com.calvadex.live.databinding.DialogAlertBinding;
import com.calvadex.live.databinding.DialogConfirmBinding;
import com.calvadex.live.databinding.DialogEnterShowTopicBinding;
import com.calvadex.live.databinding.FragmentAttendingMembersBinding;
import com.calvadex.live.databinding.FragmentClubBinding;
import com.calvadex.live.databinding.FragmentClubScheduledBinding;
import com.calvadex.live.databinding.FragmentEndShowBottomSheetBinding;
import com.calvadex.live.databinding.FragmentEvalutionCardBinding;
import com.calvadex.live.databinding.FragmentHostFeedbackBinding;
import com.calvadex.live.databinding.FragmentHostFeedbackMessageBinding;
import com.calvadex.live.databinding.FragmentHostProfileBottomSheetBinding;
import com.calvadex.live.databinding.FragmentInviteToStageBottomSheetBinding;
import com.calvadex.live.databinding.FragmentLeaveShowBottomSheetBinding;
import com.calvadex.live.databinding.FragmentLiveStreamBinding;
import com.calvadex.live.databinding.FragmentLiveStreamOldBinding;
import com.calvadex.live.databinding.FragmentMemberOptionsBottomSheetBinding;
import com.calvadex.live.databinding.FragmentRoomDetailBinding;
import com.calvadex.live.databinding.FragmentRoomDetailsDeleteBottomSheetBinding;
import com.calvadex.live.databinding.FragmentScheduledShowBottomSheetBinding;
import com.calvadex.live.databinding.FragmentShowOptionsBottomSheetBinding;
import com.calvadex.live.databinding.FragmentSpeakRequestsBottomSheetBinding;
import com.calvadex.live.databinding.FragmentStartShowBottomSheetBinding;
import com.calvadex.live.databinding.ItemActiveShowHortBinding;
import com.calvadex.live.databinding.ItemActiveShowVertBinding;
import com.calvadex.live.databinding.ItemInviteToStageBinding;
import com.calvadex.live.databinding.ItemMeetingHostBinding;
import com.calvadex.live.databinding.ItemMeetingMemberBinding;
import com.calvadex.live.databinding.ItemMeetingQuestionBinding;
import com.calvadex.live.databinding.ItemMemberSeeMoreBinding;
import com.calvadex.live.databinding.ItemPickedHostBinding;
import com.calvadex.live.databinding.ItemProgressBinding;
import com.calvadex.live.databinding.ItemRoomSubscribersBinding;
import com.calvadex.live.databinding.ItemScheduledShowBinding;
import com.calvadex.live.databinding.ItemScheduledShowVertBinding;
import com.calvadex.live.databinding.ItemSearchedUserBinding;
import com.calvadex.live.databinding.ItemShowsOnClubScreenHeaderBinding;
import com.calvadex.live.databinding.ItemSpeakRequestBinding;
import com.calvadex.live.databinding.LayoutActiveShowsBinding;
import com.calvadex.live.databinding.LayoutHandRaisePopupBinding;
import com.calvadex.live.databinding.LayoutRoomInvitationPopupBinding;
import com.calvadex.live.databinding.LayoutShowTypeIndicatorBinding;
import com.calvadex.live.databinding.LayoutSpeakInvitationPopupBinding;

/**
 * Maps layout resource ids to binding classes and back, and binding property ids to their names.
 * Layout ids come from two R classes: the app's R, imported here, and com.calvadex.live.R, written
 * out in full. All three lookups use fixed tables, and this class holds no state of its own.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, because every answer this mapper gives comes from switch
   * statements or from the static table in InnerBrLookup. Any two instances therefore behave
   * identically.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one inflated root view. The id selects a case, and the root's tag must
   * then equal "layout/<name>_0" for that same layout; only then is the binding class constructed
   * with the given component and view. An id with no case falls out of the switch and yields null,
   * while a known id paired with a wrongly tagged view throws. For example, R.layout.dialog_alert
   * with a view tagged "layout/dialog_alert_0" returns a new DialogAlertBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every case below ends in a return or a throw, so control never falls through into the next
    // case. A new case that ended without either would run the following case's code on the same
    // view.
    switch(layoutId) {
        case  R.layout.activity_google:
          // The local variable tag is declared only here, yet its scope runs to the end of the
          // switch block, which is why every later case assigns it without a type. Moving this
          // case below another, or deleting it, would leave the earlier assignments naming a
          // variable not yet declared, and the class would not compile.
          Object tag = view.getTag();
          // A root view without a tag is rejected with a plain RuntimeException, not the
          // IllegalArgumentException used for a wrong tag. A caller that catches only
          // IllegalArgumentException will therefore still see this missing-tag case propagate.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so a tag of any type can be tested without a
          // cast. A tag that is not a String fails the test, as does a String naming another
          // layout or ending in anything but _0. For example, "layout/activity_google_0" matches
          // and "layout/activity_google_1" does not.
          if ("layout/activity_google_0".equals(tag)) {
            return new ActivityGoogleBinding(component, view);
          }
          // Reached only when a tag exists but names something else. String concatenation calls
          // the tag's toString for the message, and the throw also keeps control out of the
          // activity_live case that follows.
          throw new IllegalArgumentException("The tag for activity_google is invalid. Received: " + tag);
        // From here on, each case repeats the same three steps with its own id, tag literal and
        // binding class: read the tag, reject null, then construct or throw. All three pieces must
        // name the same layout, since a literal naming a different layout would throw for every
        // correctly tagged view.
        case  R.layout.activity_live:
          // The tag is read inside each case rather than once before the switch. An id without a
          // case therefore never touches the view, and it reaches the final return null even when
          // view is null.
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        // activity_main, activity_main2 and activity_main3 are three separate cases whose tag
        // literals differ only in the character before _0. The exact equals test keeps a view
        // inflated from one from being bound as another.
        case  R.layout.activity_main:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  R.layout.activity_main2:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        case  R.layout.activity_main3:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_main3_0".equals(tag)) {
            return new ActivityMain3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main3 is invalid. Received: " + tag);
        case  R.layout.activity_new_search:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_new_search_0".equals(tag)) {
            return new ActivityNewSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_search is invalid. Received: " + tag);
        case  R.layout.activity_on_boarding:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        case  R.layout.activity_phone_auth2:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_phone_auth2_0".equals(tag)) {
            return new ActivityPhoneAuth2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_auth2 is invalid. Received: " + tag);
        case  R.layout.activity_profile_new:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_profile_new_0".equals(tag)) {
            return new ActivityProfileNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_new is invalid. Received: " + tag);
        // The tag test is an exact match, so a view tagged "layout/activity_profile_new_0" is
        // rejected here even though that name is the start of activity_profile_new_container. Each
        // of the two layouts binds only through its own case.
        case  R.layout.activity_profile_new_container:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_profile_new_container_0".equals(tag)) {
            return new ActivityProfileNewContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_new_container is invalid. Received: " + tag);
        case  R.layout.activity_room_detail:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_room_detail_0".equals(tag)) {
            return new ActivityRoomDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
        case  R.layout.activity_schedule_show:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_schedule_show_0".equals(tag)) {
            return new ActivityScheduleShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_show is invalid. Received: " + tag);
        case  R.layout.activity_search_user:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_search_user_0".equals(tag)) {
            return new ActivitySearchUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
        case  R.layout.activity_settings:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        // Names are matched character for character. competition_dialog_gender here and
        // competition_dialogage in the next case have different forms, and each literal must
        // reproduce its own layout's name exactly as written.
        case  R.layout.competition_dialog_gender:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/competition_dialog_gender_0".equals(tag)) {
            return new CompetitionDialogGenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for competition_dialog_gender is invalid. Received: " + tag);
        case  R.layout.competition_dialogage:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/competition_dialogage_0".equals(tag)) {
            return new CompetitionDialogageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for competition_dialogage is invalid. Received: " + tag);
        // The component argument is passed unchanged to every binding constructor; this method
        // never reads it itself. Only the id and the view's tag decide which class is built.
        case  R.layout.dialog_alert:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        case  R.layout.dialog_confirm:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        case  R.layout.dialog_enter_show_topic:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_enter_show_topic_0".equals(tag)) {
            return new DialogEnterShowTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_show_topic is invalid. Received: " + tag);
        case  R.layout.fragment_attending_members:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_attending_members_0".equals(tag)) {
            return new FragmentAttendingMembersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attending_members is invalid. Received: " + tag);
        case  R.layout.fragment_club:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_club_0".equals(tag)) {
            return new FragmentClubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
        case  R.layout.fragment_club_scheduled:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_club_scheduled_0".equals(tag)) {
            return new FragmentClubScheduledBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_scheduled is invalid. Received: " + tag);
        case  R.layout.fragment_end_show_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_end_show_bottom_sheet_0".equals(tag)) {
            return new FragmentEndShowBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_show_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_evalution_card:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_evalution_card_0".equals(tag)) {
            return new FragmentEvalutionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evalution_card is invalid. Received: " + tag);
        case  R.layout.fragment_host_feedback:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_host_feedback_0".equals(tag)) {
            return new FragmentHostFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_feedback is invalid. Received: " + tag);
        case  R.layout.fragment_host_feedback_message:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_host_feedback_message_0".equals(tag)) {
            return new FragmentHostFeedbackMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_feedback_message is invalid. Received: " + tag);
        case  R.layout.fragment_host_profile_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_host_profile_bottom_sheet_0".equals(tag)) {
            return new FragmentHostProfileBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_profile_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_invite_to_stage_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_invite_to_stage_bottom_sheet_0".equals(tag)) {
            return new FragmentInviteToStageBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_to_stage_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_leave_show_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_leave_show_bottom_sheet_0".equals(tag)) {
            return new FragmentLeaveShowBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_show_bottom_sheet is invalid. Received: " + tag);
        // fragment_live_stream takes its id from the imported R, while fragment_live_stream_old,
        // two cases below, uses the fully qualified one. Their tags differ only by the _old part,
        // and the exact string test keeps a view of one from being bound as the other.
        case  R.layout.fragment_live_stream:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_live_stream_0".equals(tag)) {
            return new FragmentLiveStreamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_stream is invalid. Received: " + tag);
        // This case and the few others like it name com.calvadex.live.R.layout explicitly, while the
        // rest use the imported app R. Java requires case labels to be compile-time constants with
        // distinct values. If an id from either R class ever equalled another label here, the
        // switch would not compile.
        case  com.calvadex.live.R.layout.fragment_live_stream_old:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_live_stream_old_0".equals(tag)) {
            return new FragmentLiveStreamOldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_stream_old is invalid. Received: " + tag);
        case  R.layout.fragment_member_options_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_member_options_bottom_sheet_0".equals(tag)) {
            return new FragmentMemberOptionsBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_options_bottom_sheet is invalid. Received: " + tag);
        // The digit belongs to the layout name and sits before the _0 suffix, giving
        // "layout/fragment_onboarding_1_0". Dropping either part from the literal would make every
        // real view of this layout fail the test.
        case  R.layout.fragment_onboarding_1:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_onboarding_1_0".equals(tag)) {
            return new FragmentOnboarding1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_1 is invalid. Received: " + tag);
        case  R.layout.fragment_onboarding_2:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_onboarding_2_0".equals(tag)) {
            return new FragmentOnboarding2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_2 is invalid. Received: " + tag);
        case  R.layout.fragment_register:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        case  R.layout.fragment_room_detail:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_room_detail_0".equals(tag)) {
            return new FragmentRoomDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_detail is invalid. Received: " + tag);
        case  R.layout.fragment_room_details_delete_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_room_details_delete_bottom_sheet_0".equals(tag)) {
            return new FragmentRoomDetailsDeleteBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_details_delete_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_scheduled_show_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_scheduled_show_bottom_sheet_0".equals(tag)) {
            return new FragmentScheduledShowBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled_show_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_search:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        case  R.layout.fragment_show_options_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_show_options_bottom_sheet_0".equals(tag)) {
            return new FragmentShowOptionsBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_options_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_speak_requests_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_speak_requests_bottom_sheet_0".equals(tag)) {
            return new FragmentSpeakRequestsBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speak_requests_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.fragment_start_show_bottom_sheet:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_start_show_bottom_sheet_0".equals(tag)) {
            return new FragmentStartShowBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_show_bottom_sheet is invalid. Received: " + tag);
        case  R.layout.item_active_show_hort:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_active_show_hort_0".equals(tag)) {
            return new ItemActiveShowHortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_show_hort is invalid. Received: " + tag);
        case  R.layout.item_active_show_vert:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_active_show_vert_0".equals(tag)) {
            return new ItemActiveShowVertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_show_vert is invalid. Received: " + tag);
        case  R.layout.item_invite_to_stage:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_invite_to_stage_0".equals(tag)) {
            return new ItemInviteToStageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_to_stage is invalid. Received: " + tag);
        case  R.layout.item_meeting_host:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_meeting_host_0".equals(tag)) {
            return new ItemMeetingHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_host is invalid. Received: " + tag);
        case  R.layout.item_meeting_member:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_meeting_member_0".equals(tag)) {
            return new ItemMeetingMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_member is invalid. Received: " + tag);
        case  R.layout.item_meeting_question:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_meeting_question_0".equals(tag)) {
            return new ItemMeetingQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_question is invalid. Received: " + tag);
        case  R.layout.item_member_see_more:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_member_see_more_0".equals(tag)) {
            return new ItemMemberSeeMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_see_more is invalid. Received: " + tag);
        case  R.layout.item_picked_host:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_picked_host_0".equals(tag)) {
            return new ItemPickedHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picked_host is invalid. Received: " + tag);
        case  R.layout.item_progress:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_progress_0".equals(tag)) {
            return new ItemProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        // Another id taken from com.calvadex.live.R rather than the imported R. It must agree with
        // the class used for the same tag in getLayoutId, or the two lookups stop being inverses.
        case  com.calvadex.live.R.layout.item_room_subscribers:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_room_subscribers_0".equals(tag)) {
            return new ItemRoomSubscribersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_subscribers is invalid. Received: " + tag);
        case  R.layout.item_scheduled_show:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_scheduled_show_0".equals(tag)) {
            return new ItemScheduledShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scheduled_show is invalid. Received: " + tag);
        case  R.layout.item_scheduled_show_vert:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_scheduled_show_vert_0".equals(tag)) {
            return new ItemScheduledShowVertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scheduled_show_vert is invalid. Received: " + tag);
        case  R.layout.item_searched_user:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_searched_user_0".equals(tag)) {
            return new ItemSearchedUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searched_user is invalid. Received: " + tag);
        // Like the case above, this uses the fully qualified R. getLayoutId returns that same
        // qualified constant for "layout/item_shows_on_club_screen_header_0", so taking a tag
        // through getLayoutId and then here lands back on this case.
        case  com.calvadex.live.R.layout.item_shows_on_club_screen_header:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_shows_on_club_screen_header_0".equals(tag)) {
            return new ItemShowsOnClubScreenHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shows_on_club_screen_header is invalid. Received: " + tag);
        case  R.layout.item_speak_request:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_speak_request_0".equals(tag)) {
            return new ItemSpeakRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speak_request is invalid. Received: " + tag);
        // For layouts whose names start with layout_, the tag still gets the "layout/" prefix,
        // giving "layout/layout_active_shows_0". The literal must keep both occurrences of the
        // word to match.
        case  com.calvadex.live.R.layout.layout_active_shows:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_active_shows_0".equals(tag)) {
            return new LayoutActiveShowsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_active_shows is invalid. Received: " + tag);
        case  com.calvadex.live.R.layout.layout_hand_raise_popup:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_hand_raise_popup_0".equals(tag)) {
            return new LayoutHandRaisePopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hand_raise_popup is invalid. Received: " + tag);
        case  com.calvadex.live.R.layout.layout_show_type_indicator:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_show_type_indicator_0".equals(tag)) {
            return new LayoutShowTypeIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_show_type_indicator is invalid. Received: " + tag);
        case  com.calvadex.live.R.layout.layout_speak_invitation_popup:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_speak_invitation_popup_0".equals(tag)) {
            return new LayoutSpeakInvitationPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speak_invitation_popup is invalid. Received: " + tag);
        case  R.layout.row_blank_only:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/row_blank_only_0".equals(tag)) {
            return new RowBlankOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_blank_only is invalid. Received: " + tag);
        case  R.layout.row_likes:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/row_likes_0".equals(tag)) {
            return new RowLikesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_likes is invalid. Received: " + tag);
        case  R.layout.row_people_search:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/row_people_search_0".equals(tag)) {
            return new RowPeopleSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_people_search is invalid. Received: " + tag);
        // activity_splash and the layout_room_invitation_popup case after it sit outside the
        // alphabetical run of the other cases. A switch selects by value, so the position of a
        // case has no effect on which one runs.
        case  R.layout.activity_splash:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        // Like every case before it, this one returns or throws. As a result, the return null
        // after the switch is reached only by ids that matched no label.
        case  com.calvadex.live.R.layout.layout_room_invitation_popup:
          tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_room_invitation_popup_0".equals(tag)) {
            return new LayoutRoomInvitationPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_invitation_popup is invalid. Received: " + tag);
    }
    // Reached when layoutId matched no case, for example 0 or the id of a layout that has no
    // binding here. No method has been called on the view on this path, and null tells the caller
    // this mapper does not handle the id.
    return null;
  }

  /**
   * Returns null for every input, including every id that the single-view overload above handles.
   * Only the single-view form ever produces a binding from this class, so a layout whose root is
   * passed as an array of views gets nothing here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root view's tag back to its layout id, inverting the tag test in getDataBinder. For
   * example, "layout/row_likes_0" gives R.layout.row_likes, and that id together with a view
   * carrying the same tag gives a RowLikesBinding. The result 0 means no match, both for null and
   * for any unlisted string; this works because Android never assigns 0 as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check must come first. A Java switch on a null String throws NullPointerException,
    // so without this check a view with no tag would crash here instead of mapping to 0.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and case
    // sensitive, and the cases may appear in any order. Each label must be distinct or the method
    // would not compile, which also ensures that no tag can map to two ids.
    switch(tag) {
      // Each case returns inside its own braces, so none falls through. The braces only scope the
      // case and hold no local variables.
      case  "layout/row_people_search_0": {
        return R.layout.row_people_search;
      }
      case  "layout/row_likes_0": {
        return R.layout.row_likes;
      }
      case  "layout/activity_room_detail_0": {
        return R.layout.activity_room_detail;
      }
      case  "layout/activity_on_boarding_0": {
        return R.layout.activity_on_boarding;
      }
      // This tag resolves through com.calvadex.live.R, the same class getDataBinder uses for
      // fragment_live_stream_old. If the two places named different R classes, a tag could map to
      // an id that getDataBinder has no case for.
      case  "layout/fragment_live_stream_old_0": {
        return com.calvadex.live.R.layout.fragment_live_stream_old;
      }
      case  "layout/competition_dialog_gender_0": {
        return R.layout.competition_dialog_gender;
      }
      case  "layout/fragment_search_0": {
        return R.layout.fragment_search;
      }
      // Another com.calvadex.live.R entry. The tags that use that class are fragment_live_stream_old,
      // layout_room_invitation_popup, item_room_subscribers, layout_hand_raise_popup,
      // item_shows_on_club_screen_header, layout_show_type_indicator,
      // layout_speak_invitation_popup and layout_active_shows.
      case  "layout/layout_room_invitation_popup_0": {
        return com.calvadex.live.R.layout.layout_room_invitation_popup;
      }
      case  "layout/fragment_invite_to_stage_bottom_sheet_0": {
        return R.layout.fragment_invite_to_stage_bottom_sheet;
      }
      case  "layout/activity_new_search_0": {
        return R.layout.activity_new_search;
      }
      case  "layout/item_room_subscribers_0": {
        return com.calvadex.live.R.layout.item_room_subscribers;
      }
      case  "layout/fragment_club_0": {
        return R.layout.fragment_club;
      }
      // fragment_live_stream_0 and fragment_live_stream_old_0 are separate labels that return ids
      // from different R classes. Because the switch matches whole strings, neither tag can be
      // taken for the other.
      case  "layout/fragment_live_stream_0": {
        return R.layout.fragment_live_stream;
      }
      case  "layout/item_meeting_question_0": {
        return R.layout.item_meeting_question;
      }
      case  "layout/fragment_host_feedback_0": {
        return R.layout.fragment_host_feedback;
      }
      case  "layout/fragment_leave_show_bottom_sheet_0": {
        return R.layout.fragment_leave_show_bottom_sheet;
      }
      case  "layout/item_active_show_hort_0": {
        return R.layout.item_active_show_hort;
      }
      case  "layout/dialog_alert_0": {
        return R.layout.dialog_alert;
      }
      case  "layout/fragment_host_profile_bottom_sheet_0": {
        return R.layout.fragment_host_profile_bottom_sheet;
      }
      case  "layout/fragment_start_show_bottom_sheet_0": {
        return R.layout.fragment_start_show_bottom_sheet;
      }
      case  "layout/fragment_club_scheduled_0": {
        return R.layout.fragment_club_scheduled;
      }
      case  "layout/layout_hand_raise_popup_0": {
        return com.calvadex.live.R.layout.layout_hand_raise_popup;
      }
      case  "layout/item_progress_0": {
        return R.layout.item_progress;
      }
      case  "layout/fragment_register_0": {
        return R.layout.fragment_register;
      }
      case  "layout/item_speak_request_0": {
        return R.layout.item_speak_request;
      }
      case  "layout/dialog_enter_show_topic_0": {
        return R.layout.dialog_enter_show_topic;
      }
      case  "layout/item_meeting_member_0": {
        return R.layout.item_meeting_member;
      }
      case  "layout/item_active_show_vert_0": {
        return R.layout.item_active_show_vert;
      }
      case  "layout/fragment_room_detail_0": {
        return R.layout.fragment_room_detail;
      }
      case  "layout/activity_profile_new_container_0": {
        return R.layout.activity_profile_new_container;
      }
      case  "layout/item_shows_on_club_screen_header_0": {
        return com.calvadex.live.R.layout.item_shows_on_club_screen_header;
      }
      case  "layout/activity_settings_0": {
        return R.layout.activity_settings;
      }
      case  "layout/fragment_room_details_delete_bottom_sheet_0": {
        return R.layout.fragment_room_details_delete_bottom_sheet;
      }
      // The onboarding tags keep the layout's own digit before the _0 suffix, so
      // "layout/fragment_onboarding_2_0" maps to fragment_onboarding_2 and
      // "layout/fragment_onboarding_1_0" maps to fragment_onboarding_1.
      case  "layout/fragment_onboarding_1_0": {
        return R.layout.fragment_onboarding_1;
      }
      case  "layout/fragment_onboarding_2_0": {
        return R.layout.fragment_onboarding_2;
      }
      case  "layout/activity_profile_new_0": {
        return R.layout.activity_profile_new;
      }
      case  "layout/fragment_show_options_bottom_sheet_0": {
        return R.layout.fragment_show_options_bottom_sheet;
      }
      case  "layout/item_picked_host_0": {
        return R.layout.item_picked_host;
      }
      case  "layout/competition_dialogage_0": {
        return R.layout.competition_dialogage;
      }
      case  "layout/fragment_host_feedback_message_0": {
        return R.layout.fragment_host_feedback_message;
      }
      case  "layout/item_member_see_more_0": {
        return R.layout.item_member_see_more;
      }
      case  "layout/activity_phone_auth2_0": {
        return R.layout.activity_phone_auth2;
      }
      case  "layout/activity_schedule_show_0": {
        return R.layout.activity_schedule_show;
      }
      case  "layout/activity_main2_0": {
        return R.layout.activity_main2;
      }
      case  "layout/activity_main3_0": {
        return R.layout.activity_main3;
      }
      case  "layout/activity_live_0": {
        return R.layout.activity_live;
      }
      case  "layout/item_invite_to_stage_0": {
        return R.layout.item_invite_to_stage;
      }
      case  "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case  "layout/item_scheduled_show_vert_0": {
        return R.layout.item_scheduled_show_vert;
      }
      case  "layout/layout_show_type_indicator_0": {
        return com.calvadex.live.R.layout.layout_show_type_indicator;
      }
      case  "layout/item_searched_user_0": {
        return R.layout.item_searched_user;
      }
      case  "layout/layout_speak_invitation_popup_0": {
        return com.calvadex.live.R.layout.layout_speak_invitation_popup;
      }
      case  "layout/fragment_evalution_card_0": {
        return R.layout.fragment_evalution_card;
      }
      case  "layout/fragment_end_show_bottom_sheet_0": {
        return R.layout.fragment_end_show_bottom_sheet;
      }
      case  "layout/fragment_scheduled_show_bottom_sheet_0": {
        return R.layout.fragment_scheduled_show_bottom_sheet;
      }
      case  "layout/row_blank_only_0": {
        return R.layout.row_blank_only;
      }
      case  "layout/fragment_speak_requests_bottom_sheet_0": {
        return R.layout.fragment_speak_requests_bottom_sheet;
      }
      case  "layout/activity_google_0": {
        return R.layout.activity_google;
      }
      case  "layout/fragment_attending_members_0": {
        return R.layout.fragment_attending_members;
      }
      case  "layout/item_meeting_host_0": {
        return R.layout.item_meeting_host;
      }
      // activity_splash appears near the end here and near the end in getDataBinder, but neither
      // position matters. What must hold is that the id returned here is the one whose case in
      // getDataBinder accepts "layout/activity_splash_0".
      case  "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case  "layout/dialog_confirm_0": {
        return R.layout.dialog_confirm;
      }
      case  "layout/fragment_member_options_bottom_sheet_0": {
        return R.layout.fragment_member_options_bottom_sheet;
      }
      case  "layout/item_scheduled_show_0": {
        return R.layout.item_scheduled_show;
      }
      case  "layout/layout_active_shows_0": {
        return com.calvadex.live.R.layout.layout_active_shows;
      }
      case  "layout/activity_search_user_0": {
        return R.layout.activity_search_user;
      }
    }
    // Any non-null tag that is not listed ends here with 0, whether it has a suffix other than _0
    // or belongs to a layout without a binding. Callers get the same value as for a null tag and
    // cannot tell the two apart.
    return 0;
  }

  /**
   * Turns a binding property id into its name by looking it up in InnerBrLookup.sKeys. The first
   * call causes the nested class to initialize, which fills the table once; later calls only
   * search it. Ids 0 through 79 each have a name, for example 2 gives "userInfo" and 79 gives
   * "handlers". Any other id, negative or 80 and above, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // tmpVal only holds the result of get. The method adds no default value, so a null for a
    // missing id reaches the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the id-to-name table in its own class so that the table is built on the first call to
   * convertBrIdToString rather than when DataBinderMapperImpl loads. The JVM runs this class's
   * static initializer once and completes it before any thread can read sKeys, so every reader
   * sees the full table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 80 equals the number of entries put below, ids 0 through 79, so the array
     * does not have to grow while the initializer runs. The field is final, but the SparseArray
     * itself can still change; nothing in this class writes to it after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // Keys are put in ascending order with no gaps. SparseArray keeps its keys sorted and finds
      // them by binary search, so each put here lands at the end of the array and each get is a
      // logarithmic search. Putting the same key a second time would replace its earlier name, so
      // each id must appear only once.
      sKeys.put(0, "_all");
      sKeys.put(1, "noRequests");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "isSearchInProgress");
      sKeys.put(4, "showInfo");
      sKeys.put(5, "alreadyRaisedHand");
      sKeys.put(6, "totalRequests");
      sKeys.put(7, "versionName");
      sKeys.put(8, "roomInfo");
      sKeys.put(9, "showScheduledRoom");
      sKeys.put(10, "shouldShowOnboardingFeedback");
      sKeys.put(11, "showType");
      sKeys.put(12, "details");
      sKeys.put(13, "appUtils");
      sKeys.put(14, "membersCount");
      sKeys.put(15, "subscriber");
      sKeys.put(16, "invitation");
      sKeys.put(17, "topicLiveLength");
      sKeys.put(18, "roomDetails");
      sKeys.put(19, "handRaised");
      sKeys.put(20, "isLoading");
      sKeys.put(21, "noUsersFound");
      sKeys.put(22, "topicLength");
      sKeys.put(23, "speaker");
      sKeys.put(24, "topic");
      sKeys.put(25, "totalFollowers");
      sKeys.put(26, "isHandRaiseDisabled");
      sKeys.put(27, "request");
      sKeys.put(28, "currHost");
      sKeys.put(29, "isModerator");
      // With dense ascending keys, the position of each entry in the SparseArray equals its id.
      // For example, id 30 sits at index 30 and maps to "mic", and id 31 maps to "noMembers".
      sKeys.put(30, "mic");
      sKeys.put(31, "noMembers");
      sKeys.put(32, "noActiveShows");
      sKeys.put(33, "noShows");
      sKeys.put(34, "noLiveShows");
      sKeys.put(35, "isHost");
      sKeys.put(36, "isError");
      sKeys.put(37, "isSchedulingInProgress");
      sKeys.put(38, "member");
      sKeys.put(39, "isHandRaiseEnabled");
      sKeys.put(40, "formattedPickedTime");
      sKeys.put(41, "remoteConfig");
      sKeys.put(42, "hostDetails");
      sKeys.put(43, "isFollowing");
      sKeys.put(44, "question");
      sKeys.put(45, "descLiveLength");
      sKeys.put(46, "isShowFetchInProgress");
      sKeys.put(47, "isFromStartShow");
      sKeys.put(48, "areItemsSelected");
      sKeys.put(49, "noScheduledShows");
      sKeys.put(50, "isShowStartIsInProgress");
      sKeys.put(51, "userRole");
      sKeys.put(52, "user");
      sKeys.put(53, "isJoinRequestInProgress");
      sKeys.put(54, "extraMembersCount");
      sKeys.put(55, "education");
      // Names are stored and returned without any change of case. This entry begins with a capital
      // letter, as do the ones at 59 and 64, so convertBrIdToString(56) returns "FollowerBinder"
      // with that capital.
      sKeys.put(56, "FollowerBinder");
      sKeys.put(57, "bio");
      sKeys.put(58, "userProfileCounterBinder");
      sKeys.put(59, "ProfileViewModelLayout");
      sKeys.put(60, "isTrendingFetchInProgress");
      sKeys.put(61, "joinDate");
      sKeys.put(62, "school");
      sKeys.put(63, "youTubeLink");
      sKeys.put(64, "LeaderBoardModelBinder");
      sKeys.put(65, "visibility");
      sKeys.put(66, "isSearchBarEmpty");
      sKeys.put(67, "twitterUsername");
      sKeys.put(68, "marriageDialog");
      sKeys.put(69, "name");
      sKeys.put(70, "shikshaDialog");
      sKeys.put(71, "editProfileViewModelLayout");
      sKeys.put(72, "userProfileBinder");
      sKeys.put(73, "canFollow");
      sKeys.put(74, "email");
      sKeys.put(75, "facebookUsername");
      sKeys.put(76, "employment");
      sKeys.put(77, "instagramUsername");
      sKeys.put(78, "linkedInUsername");
      // 79 is the highest id, so convertBrIdToString returns null for 80 and above. The capacity
      // given to the SparseArray is only a starting size, so an entry added past it would still be
      // stored, with the array growing.
      sKeys.put(79, "handlers");
    }
  }
}
