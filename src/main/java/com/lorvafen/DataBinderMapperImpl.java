/*
 * Maps layout resource ids and root-view tags to the binding classes that wrap inflated layouts,
 * and maps binding-variable ids to their names. A static SparseIntArray turns each R.layout id
 * into a local id from 1 to 73. getDataBinder uses that local id to pick one of two switch
 * methods, which check the root view's tag against "layout/<name>_0" before constructing the
 * matching binding class. getLayoutId runs the other way, from tag string to R.layout id, through
 * the nested LayoutNameToId table, and convertBrIdToString reads the nested BrIdNames table. The
 * constants, both layout tables and the switch cases must agree, or a layout resolves to null, 0
 * or an exception instead of a binding.
 */
package com.lorvafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.databinding.AdCellBindingImpl;
import com.lorvafen.databinding.AdCellFacebookBindingImpl;
import com.lorvafen.databinding.AdCellHolderViewBindingImpl;
import com.lorvafen.databinding.AdCellLargeBindingImpl;
import com.lorvafen.databinding.AdCellLargeFacebookBindingImpl;
import com.lorvafen.databinding.AllChatRequestsFragmentBindingImpl;
import com.lorvafen.databinding.AllChatsFragmentBindingImpl;
import com.lorvafen.databinding.AllOffersFragmentSocialBindingImpl;
import com.lorvafen.databinding.ChangeLangAndCurrencyFragmentBindingImpl;
import com.lorvafen.databinding.ChatFragmentBindingImpl;
import com.lorvafen.databinding.ChatHeaderViewHolderBindingImpl;
import com.lorvafen.databinding.ChatImageConfirmationFragmentBindingImpl;
import com.lorvafen.databinding.ChatImageFragmentBindingImpl;
import com.lorvafen.databinding.ChatInfoFragmentBindingImpl;
import com.lorvafen.databinding.ChatIntroFragmentBindingImpl;
import com.lorvafen.databinding.ChatMessageCellBindingImpl;
import com.lorvafen.databinding.ChatPersonViewHolderBindingImpl;
import com.lorvafen.databinding.ChatRequestsHeaderHolderBindingImpl;
import com.lorvafen.databinding.ChatViewCellBindingImpl;
import com.lorvafen.databinding.CommentViewBindingImpl;
import com.lorvafen.databinding.CreateAccountFragmentBindingImpl;
import com.lorvafen.databinding.CreatePostFragmentBindingImpl;
import com.lorvafen.databinding.EditProfileFragmentBindingImpl;
import com.lorvafen.databinding.EmptySpaceViewBindingImpl;
import com.lorvafen.databinding.ExchangeFragmentBindingImpl;
import com.lorvafen.databinding.FeedFragmentBindingImpl;
import com.lorvafen.databinding.FollowersFollowingFragmentBindingImpl;
import com.lorvafen.databinding.GifViewHolderBindingImpl;
import com.lorvafen.databinding.IntroductionFragmentBindingImpl;
import com.lorvafen.databinding.InviteFragmentBindingImpl;
import com.lorvafen.databinding.LanguageCellBindingImpl;
import com.lorvafen.databinding.LikesFragmentBindingImpl;
import com.lorvafen.databinding.LoaderViewBindingImpl;
import com.lorvafen.databinding.LoaderViewGridBindingImpl;
import com.lorvafen.databinding.LocalOfferSocialOptionHeaderImageCellBindingImpl;
import com.lorvafen.databinding.LocalOfferSocialOptionViewBindingImpl;
import com.lorvafen.databinding.LoginFragmentBindingImpl;
import com.lorvafen.databinding.MaintenanceFragmentBindingImpl;
import com.lorvafen.databinding.MyTransactionCellBindingImpl;
import com.lorvafen.databinding.NotificationTypeCellBindingImpl;
import com.lorvafen.databinding.NotificationViewBindingImpl;
import com.lorvafen.databinding.NotificationsFragmentBindingImpl;
import com.lorvafen.databinding.OfferHeaderImageCellBindingImpl;
import com.lorvafen.databinding.OffersXpFragmentBindingImpl;
import com.lorvafen.databinding.OfferwallViewBindingImpl;
import com.lorvafen.databinding.OurAdCellHolderViewBindingImpl;
import com.lorvafen.databinding.OurOfferHeaderImageCellBindingImpl;
import com.lorvafen.databinding.OurOfferViewBindingImpl;
import com.lorvafen.databinding.OurOfferwallFragmentBindingImpl;
import com.lorvafen.databinding.PairingBranchFragmentBindingImpl;
import com.lorvafen.databinding.PairingFragmentBindingImpl;
import com.lorvafen.databinding.PastWithdrawCellBindingImpl;
import com.lorvafen.databinding.PersonViewHolderBindingImpl;
import com.lorvafen.databinding.PostFragmentBindingImpl;
import com.lorvafen.databinding.PostPhotoCellBindingImpl;
import com.lorvafen.databinding.PostViewBindingImpl;
import com.lorvafen.databinding.ProfileFragmentBindingImpl;
import com.lorvafen.databinding.RepairChangeAccountFragmentBindingImpl;
import com.lorvafen.databinding.ReportReasonCellBindingImpl;
import com.lorvafen.databinding.SearchFragmentBindingImpl;
import com.lorvafen.databinding.SignInDetailsFragmentBindingImpl;
import com.lorvafen.databinding.SignInFragmentBindingImpl;
import com.lorvafen.databinding.SplashFragmentBindingImpl;
import com.lorvafen.databinding.TagViewBindingImpl;
import com.lorvafen.databinding.ThreadCommentViewBindingImpl;
import com.lorvafen.databinding.TransactionDetailsFragmentBindingImpl;
import com.lorvafen.databinding.TrendingFragmentBindingImpl;
import com.lorvafen.databinding.TutorialPostFragmentBindingImpl;
import com.lorvafen.databinding.UserProfileFragmentBindingImpl;
import com.lorvafen.databinding.UserReferralCellBindingImpl;
import com.lorvafen.databinding.VerifyAccountFragmentBindingImpl;
import com.lorvafen.databinding.WithdrawFragmentBindingImpl;
import com.lorvafen.databinding.WithdrawViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper subclass it keeps no instance state: every method reads static tables
 * filled once during class initialization, so separate instances give identical answers and need
 * no shared setup or call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "layout not handled here". The ids run without gaps up to 73 and
   * follow the alphabetical order of the layout file names, not of these constant names.
   */
  private static final int LAYOUT_ADCELL = 1;

  private static final int LAYOUT_ADCELLFACEBOOK = 2;

  private static final int LAYOUT_ADCELLHOLDERVIEW = 3;

  private static final int LAYOUT_ADCELLLARGE = 4;

  private static final int LAYOUT_ADCELLLARGEFACEBOOK = 5;

  private static final int LAYOUT_ALLCHATREQUESTSFRAGMENT = 6;

  private static final int LAYOUT_ALLCHATSFRAGMENT = 7;

  private static final int LAYOUT_ALLOFFERSFRAGMENTSOCIAL = 8;

  private static final int LAYOUT_CHANGELANGANDCURRENCYFRAGMENT = 9;

  private static final int LAYOUT_CHATFRAGMENT = 10;

  private static final int LAYOUT_CHATHEADERVIEWHOLDER = 11;

  private static final int LAYOUT_CHATIMAGECONFIRMATIONFRAGMENT = 12;

  private static final int LAYOUT_CHATIMAGEFRAGMENT = 13;

  private static final int LAYOUT_CHATINFOFRAGMENT = 14;

  private static final int LAYOUT_CHATINTROFRAGMENT = 15;

  private static final int LAYOUT_CHATMESSAGECELL = 16;

  private static final int LAYOUT_CHATPERSONVIEWHOLDER = 17;

  private static final int LAYOUT_CHATREQUESTSHEADERHOLDER = 18;

  private static final int LAYOUT_CHATVIEWCELL = 19;

  private static final int LAYOUT_COMMENTVIEW = 20;

  private static final int LAYOUT_CREATEACCOUNTFRAGMENT = 21;

  private static final int LAYOUT_CREATEPOSTFRAGMENT = 22;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 23;

  private static final int LAYOUT_EMPTYSPACEVIEW = 24;

  private static final int LAYOUT_EXCHANGEFRAGMENT = 25;

  private static final int LAYOUT_FEEDFRAGMENT = 26;

  private static final int LAYOUT_FOLLOWERSFOLLOWINGFRAGMENT = 27;

  private static final int LAYOUT_GIFVIEWHOLDER = 28;

  private static final int LAYOUT_INTRODUCTIONFRAGMENT = 29;

  private static final int LAYOUT_INVITEFRAGMENT = 30;

  private static final int LAYOUT_LANGUAGECELL = 31;

  private static final int LAYOUT_LIKESFRAGMENT = 32;

  private static final int LAYOUT_LOADERVIEW = 33;

  private static final int LAYOUT_LOADERVIEWGRID = 34;

  private static final int LAYOUT_LOCALOFFERSOCIALOPTIONHEADERIMAGECELL = 35;

  private static final int LAYOUT_LOCALOFFERSOCIALOPTIONVIEW = 36;

  private static final int LAYOUT_LOGINFRAGMENT = 37;

  private static final int LAYOUT_MAINTENANCEFRAGMENT = 38;

  private static final int LAYOUT_MYTRANSACTIONCELL = 39;

  /**
   * Value 42 follows 40 and 41 because ids follow the layout file names, where
   * notification_type_cell and notification_view sort before notifications_fragment ('_' sorts
   * before 's'), while the constant names sort the other way. Only the numeric value matters to
   * the lookup and dispatch, so the declaration order here is harmless.
   */
  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 42;

  private static final int LAYOUT_NOTIFICATIONTYPECELL = 40;

  private static final int LAYOUT_NOTIFICATIONVIEW = 41;

  private static final int LAYOUT_OFFERHEADERIMAGECELL = 43;

  private static final int LAYOUT_OFFERSXPFRAGMENT = 44;

  private static final int LAYOUT_OFFERWALLVIEW = 45;

  private static final int LAYOUT_OURADCELLHOLDERVIEW = 46;

  private static final int LAYOUT_OUROFFERHEADERIMAGECELL = 47;

  private static final int LAYOUT_OUROFFERVIEW = 48;

  private static final int LAYOUT_OUROFFERWALLFRAGMENT = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since getDataBinder computes (50 -
   * 1) / 50 = 0 with integer division.
   */
  private static final int LAYOUT_PAIRINGBRANCHFRAGMENT = 50;

  /**
   * 51 is the first id handled by internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_PAIRINGFRAGMENT = 51;

  private static final int LAYOUT_PASTWITHDRAWCELL = 52;

  private static final int LAYOUT_PERSONVIEWHOLDER = 53;

  private static final int LAYOUT_POSTFRAGMENT = 54;

  private static final int LAYOUT_POSTPHOTOCELL = 55;

  private static final int LAYOUT_POSTVIEW = 56;

  private static final int LAYOUT_PROFILEFRAGMENT = 57;

  private static final int LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT = 58;

  private static final int LAYOUT_REPORTREASONCELL = 59;

  private static final int LAYOUT_SEARCHFRAGMENT = 60;

  private static final int LAYOUT_SIGNINDETAILSFRAGMENT = 61;

  private static final int LAYOUT_SIGNINFRAGMENT = 62;

  private static final int LAYOUT_SPLASHFRAGMENT = 63;

  private static final int LAYOUT_TAGVIEW = 64;

  private static final int LAYOUT_THREADCOMMENTVIEW = 65;

  private static final int LAYOUT_TRANSACTIONDETAILSFRAGMENT = 66;

  private static final int LAYOUT_TRENDINGFRAGMENT = 67;

  private static final int LAYOUT_TUTORIALPOSTFRAGMENT = 68;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 69;

  private static final int LAYOUT_USERREFERRALCELL = 70;

  private static final int LAYOUT_VERIFYACCOUNTFRAGMENT = 71;

  private static final int LAYOUT_WITHDRAWFRAGMENT = 72;

  /**
   * 73 is the highest id and matches the capacity given to both layout tables; (73 - 1) / 50 = 1,
   * so it still lands in the second switch method. An id of 101 or more would give 2, for which
   * getDataBinder has no case, and it would return null.
   */
  private static final int LAYOUT_WITHDRAWVIEW = 73;

  /**
   * Keyed by R.layout resource id, valued by the local ids above. It holds only the layouts listed
   * here, so any other key yields the default 0 and getDataBinder returns null for it. The initial
   * capacity of 73 equals the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put pairs one R.layout id with its local constant; the block runs once, at class
    // initialization, before any method can read the table. A newly added layout needs an entry
    // here as well as a constant, a switch case and a LayoutNameToId entry; without this entry
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.ad_cell, LAYOUT_ADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.ad_cell_facebook, LAYOUT_ADCELLFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.ad_cell_holder_view, LAYOUT_ADCELLHOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.ad_cell_large, LAYOUT_ADCELLLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.ad_cell_large_facebook, LAYOUT_ADCELLLARGEFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.all_chat_requests_fragment, LAYOUT_ALLCHATREQUESTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.all_chats_fragment, LAYOUT_ALLCHATSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.all_offers_fragment_social, LAYOUT_ALLOFFERSFRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.change_lang_and_currency_fragment, LAYOUT_CHANGELANGANDCURRENCYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_header_view_holder, LAYOUT_CHATHEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_image_confirmation_fragment, LAYOUT_CHATIMAGECONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_image_fragment, LAYOUT_CHATIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_info_fragment, LAYOUT_CHATINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_intro_fragment, LAYOUT_CHATINTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_message_cell, LAYOUT_CHATMESSAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_person_view_holder, LAYOUT_CHATPERSONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_requests_header_holder, LAYOUT_CHATREQUESTSHEADERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.chat_view_cell, LAYOUT_CHATVIEWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.comment_view, LAYOUT_COMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.create_account_fragment, LAYOUT_CREATEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.create_post_fragment, LAYOUT_CREATEPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.empty_space_view, LAYOUT_EMPTYSPACEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.exchange_fragment, LAYOUT_EXCHANGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.feed_fragment, LAYOUT_FEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.followers_following_fragment, LAYOUT_FOLLOWERSFOLLOWINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.gif_view_holder, LAYOUT_GIFVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.introduction_fragment, LAYOUT_INTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.invite_fragment, LAYOUT_INVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.language_cell, LAYOUT_LANGUAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.likes_fragment, LAYOUT_LIKESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.loader_view, LAYOUT_LOADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.loader_view_grid, LAYOUT_LOADERVIEWGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.local_offer_social_option_header_image_cell, LAYOUT_LOCALOFFERSOCIALOPTIONHEADERIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.local_offer_social_option_view, LAYOUT_LOCALOFFERSOCIALOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.maintenance_fragment, LAYOUT_MAINTENANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.my_transaction_cell, LAYOUT_MYTRANSACTIONCELL);
    // Entries go in layout-name order, so ids 40, 41 and 42 are put here in sequence even though
    // their constants are declared in the order 42, 40, 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.notification_type_cell, LAYOUT_NOTIFICATIONTYPECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.notification_view, LAYOUT_NOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.offer_header_image_cell, LAYOUT_OFFERHEADERIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.offers_xp_fragment, LAYOUT_OFFERSXPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.offerwall_view, LAYOUT_OFFERWALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.our_ad_cell_holder_view, LAYOUT_OURADCELLHOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.our_offer_header_image_cell, LAYOUT_OUROFFERHEADERIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.our_offer_view, LAYOUT_OUROFFERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.our_offerwall_fragment, LAYOUT_OUROFFERWALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.pairing_branch_fragment, LAYOUT_PAIRINGBRANCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.pairing_fragment, LAYOUT_PAIRINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.past_withdraw_cell, LAYOUT_PASTWITHDRAWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.person_view_holder, LAYOUT_PERSONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.post_fragment, LAYOUT_POSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.post_photo_cell, LAYOUT_POSTPHOTOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.post_view, LAYOUT_POSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.repair_change_account_fragment, LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.report_reason_cell, LAYOUT_REPORTREASONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.sign_in_details_fragment, LAYOUT_SIGNINDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.tag_view, LAYOUT_TAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.thread_comment_view, LAYOUT_THREADCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.transaction_details_fragment, LAYOUT_TRANSACTIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.trending_fragment, LAYOUT_TRENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.tutorial_post_fragment, LAYOUT_TUTORIALPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.user_referral_cell, LAYOUT_USERREFERRALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.verify_account_fragment, LAYOUT_VERIFYACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.withdraw_fragment, LAYOUT_WITHDRAWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvafen.R.layout.withdraw_view, LAYOUT_WITHDRAWVIEW);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with the single string
   * its layout carries and, on a match, constructs that layout's binding class over the given view
   * and component. A mismatched tag throws IllegalArgumentException naming the layout and the tag
   * received, so a view inflated from one layout is never wrapped by another layout's binding. Its
   * only caller, getDataBinder, has already thrown on a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is a case for every id from 1 to 50; any other id skips the switch and reaches the
    // null return at the end.
    switch(internalId) {
      // A view inflated from ad_cell must carry exactly "layout/ad_cell_0"; the "_0" suffix is
      // part of the compared string, so a tag like "layout/ad_cell" or "layout/ad_cell_1" fails
      // equals and reaches the throw below.
      case  LAYOUT_ADCELL: {
        if ("layout/ad_cell_0".equals(tag)) {
          return new AdCellBindingImpl(component, view);
        }
        // The tag is concatenated into the message, so a non-String tag shows up through its
        // toString(), which helps tell a wrong layout apart from a tag set by other code.
        throw new IllegalArgumentException("The tag for ad_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLFACEBOOK: {
        if ("layout/ad_cell_facebook_0".equals(tag)) {
          return new AdCellFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLHOLDERVIEW: {
        if ("layout/ad_cell_holder_view_0".equals(tag)) {
          return new AdCellHolderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_holder_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLLARGE: {
        if ("layout/ad_cell_large_0".equals(tag)) {
          return new AdCellLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCELLLARGEFACEBOOK: {
        if ("layout/ad_cell_large_facebook_0".equals(tag)) {
          return new AdCellLargeFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_cell_large_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCHATREQUESTSFRAGMENT: {
        if ("layout/all_chat_requests_fragment_0".equals(tag)) {
          return new AllChatRequestsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_chat_requests_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCHATSFRAGMENT: {
        if ("layout/all_chats_fragment_0".equals(tag)) {
          return new AllChatsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_chats_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLOFFERSFRAGMENTSOCIAL: {
        if ("layout/all_offers_fragment_social_0".equals(tag)) {
          return new AllOffersFragmentSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_offers_fragment_social is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGELANGANDCURRENCYFRAGMENT: {
        if ("layout/change_lang_and_currency_fragment_0".equals(tag)) {
          return new ChangeLangAndCurrencyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_lang_and_currency_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATHEADERVIEWHOLDER: {
        if ("layout/chat_header_view_holder_0".equals(tag)) {
          return new ChatHeaderViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_header_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATIMAGECONFIRMATIONFRAGMENT: {
        if ("layout/chat_image_confirmation_fragment_0".equals(tag)) {
          return new ChatImageConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_image_confirmation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATIMAGEFRAGMENT: {
        if ("layout/chat_image_fragment_0".equals(tag)) {
          return new ChatImageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_image_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATINFOFRAGMENT: {
        if ("layout/chat_info_fragment_0".equals(tag)) {
          return new ChatInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATINTROFRAGMENT: {
        if ("layout/chat_intro_fragment_0".equals(tag)) {
          return new ChatIntroFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_intro_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMESSAGECELL: {
        if ("layout/chat_message_cell_0".equals(tag)) {
          return new ChatMessageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATPERSONVIEWHOLDER: {
        if ("layout/chat_person_view_holder_0".equals(tag)) {
          return new ChatPersonViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_person_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATREQUESTSHEADERHOLDER: {
        if ("layout/chat_requests_header_holder_0".equals(tag)) {
          return new ChatRequestsHeaderHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_requests_header_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATVIEWCELL: {
        if ("layout/chat_view_cell_0".equals(tag)) {
          return new ChatViewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_view_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTVIEW: {
        if ("layout/comment_view_0".equals(tag)) {
          return new CommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTFRAGMENT: {
        if ("layout/create_account_fragment_0".equals(tag)) {
          return new CreateAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEPOSTFRAGMENT: {
        if ("layout/create_post_fragment_0".equals(tag)) {
          return new CreatePostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_post_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROFILEFRAGMENT: {
        if ("layout/edit_profile_fragment_0".equals(tag)) {
          return new EditProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSPACEVIEW: {
        if ("layout/empty_space_view_0".equals(tag)) {
          return new EmptySpaceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_space_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGEFRAGMENT: {
        if ("layout/exchange_fragment_0".equals(tag)) {
          return new ExchangeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDFRAGMENT: {
        if ("layout/feed_fragment_0".equals(tag)) {
          return new FeedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWERSFOLLOWINGFRAGMENT: {
        if ("layout/followers_following_fragment_0".equals(tag)) {
          return new FollowersFollowingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_following_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFVIEWHOLDER: {
        if ("layout/gif_view_holder_0".equals(tag)) {
          return new GifViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gif_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRODUCTIONFRAGMENT: {
        if ("layout/introduction_fragment_0".equals(tag)) {
          return new IntroductionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for introduction_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRAGMENT: {
        if ("layout/invite_fragment_0".equals(tag)) {
          return new InviteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGECELL: {
        if ("layout/language_cell_0".equals(tag)) {
          return new LanguageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKESFRAGMENT: {
        if ("layout/likes_fragment_0".equals(tag)) {
          return new LikesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERVIEW: {
        if ("layout/loader_view_0".equals(tag)) {
          return new LoaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERVIEWGRID: {
        if ("layout/loader_view_grid_0".equals(tag)) {
          return new LoaderViewGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_view_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALOFFERSOCIALOPTIONHEADERIMAGECELL: {
        if ("layout/local_offer_social_option_header_image_cell_0".equals(tag)) {
          return new LocalOfferSocialOptionHeaderImageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_offer_social_option_header_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALOFFERSOCIALOPTIONVIEW: {
        if ("layout/local_offer_social_option_view_0".equals(tag)) {
          return new LocalOfferSocialOptionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_offer_social_option_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTENANCEFRAGMENT: {
        if ("layout/maintenance_fragment_0".equals(tag)) {
          return new MaintenanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYTRANSACTIONCELL: {
        if ("layout/my_transaction_cell_0".equals(tag)) {
          return new MyTransactionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_transaction_cell is invalid. Received: " + tag);
      }
      // This case and the next two handle ids 40, 41 and 42 in numeric order, the same order as
      // their entries in INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_NOTIFICATIONTYPECELL: {
        if ("layout/notification_type_cell_0".equals(tag)) {
          return new NotificationTypeCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_type_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONVIEW: {
        if ("layout/notification_view_0".equals(tag)) {
          return new NotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERHEADERIMAGECELL: {
        if ("layout/offer_header_image_cell_0".equals(tag)) {
          return new OfferHeaderImageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_header_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSXPFRAGMENT: {
        if ("layout/offers_xp_fragment_0".equals(tag)) {
          return new OffersXpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offers_xp_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERWALLVIEW: {
        if ("layout/offerwall_view_0".equals(tag)) {
          return new OfferwallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offerwall_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OURADCELLHOLDERVIEW: {
        if ("layout/our_ad_cell_holder_view_0".equals(tag)) {
          return new OurAdCellHolderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for our_ad_cell_holder_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERHEADERIMAGECELL: {
        if ("layout/our_offer_header_image_cell_0".equals(tag)) {
          return new OurOfferHeaderImageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offer_header_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERVIEW: {
        if ("layout/our_offer_view_0".equals(tag)) {
          return new OurOfferViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OUROFFERWALLFRAGMENT: {
        if ("layout/our_offerwall_fragment_0".equals(tag)) {
          return new OurOfferwallFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for our_offerwall_fragment is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. A case for an id above 50 placed in this switch would
      // never run, because getDataBinder sends ids 51 and up to internalGetViewDataBinding1.
      case  LAYOUT_PAIRINGBRANCHFRAGMENT: {
        if ("layout/pairing_branch_fragment_0".equals(tag)) {
          return new PairingBranchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_branch_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above; getDataBinder hands this null straight back to
    // its own caller.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for local ids 51 to 73. The split between the two
   * methods follows the division by 50 in getDataBinder, so an id must sit in the method its block
   * number selects.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers every id from 51 to 73 with no gaps.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, which is why this case lives here and not in
      // internalGetViewDataBinding0.
      case  LAYOUT_PAIRINGFRAGMENT: {
        if ("layout/pairing_fragment_0".equals(tag)) {
          return new PairingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PASTWITHDRAWCELL: {
        if ("layout/past_withdraw_cell_0".equals(tag)) {
          return new PastWithdrawCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for past_withdraw_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONVIEWHOLDER: {
        if ("layout/person_view_holder_0".equals(tag)) {
          return new PersonViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTFRAGMENT: {
        if ("layout/post_fragment_0".equals(tag)) {
          return new PostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTPHOTOCELL: {
        if ("layout/post_photo_cell_0".equals(tag)) {
          return new PostPhotoCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_photo_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTVIEW: {
        if ("layout/post_view_0".equals(tag)) {
          return new PostViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT: {
        if ("layout/repair_change_account_fragment_0".equals(tag)) {
          return new RepairChangeAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for repair_change_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTREASONCELL: {
        if ("layout/report_reason_cell_0".equals(tag)) {
          return new ReportReasonCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_reason_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINDETAILSFRAGMENT: {
        if ("layout/sign_in_details_fragment_0".equals(tag)) {
          return new SignInDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINFRAGMENT: {
        if ("layout/sign_in_fragment_0".equals(tag)) {
          return new SignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGVIEW: {
        if ("layout/tag_view_0".equals(tag)) {
          return new TagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_THREADCOMMENTVIEW: {
        if ("layout/thread_comment_view_0".equals(tag)) {
          return new ThreadCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thread_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONDETAILSFRAGMENT: {
        if ("layout/transaction_details_fragment_0".equals(tag)) {
          return new TransactionDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDINGFRAGMENT: {
        if ("layout/trending_fragment_0".equals(tag)) {
          return new TrendingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trending_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPOSTFRAGMENT: {
        if ("layout/tutorial_post_fragment_0".equals(tag)) {
          return new TutorialPostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_post_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEFRAGMENT: {
        if ("layout/user_profile_fragment_0".equals(tag)) {
          return new UserProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERREFERRALCELL: {
        if ("layout/user_referral_cell_0".equals(tag)) {
          return new UserReferralCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_referral_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYACCOUNTFRAGMENT: {
        if ("layout/verify_account_fragment_0".equals(tag)) {
          return new VerifyAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WITHDRAWFRAGMENT: {
        if ("layout/withdraw_fragment_0".equals(tag)) {
          return new WithdrawFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_fragment is invalid. Received: " + tag);
      }
      // Id 73, the highest; only the tag "layout/withdraw_view_0" produces
      // WithdrawViewBindingImpl, and any other tag throws.
      case  LAYOUT_WITHDRAWVIEW: {
        if ("layout/withdraw_view_0".equals(tag)) {
          return new WithdrawViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_view is invalid. Received: " + tag);
      }
    }
    // Same fall-through as the first method: an id with no case here gives null.
    return null;
  }

  /**
   * Returns a fresh two-element list on each call: the base-adapters mapper from androidx data
   * binding and the mapper of one more library module. The data binding runtime merges the mappers
   * returned here with this one, so layouts and variable ids that this class answers with null or
   * 0 can be resolved by those mappers instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.monetizationlib.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an R.layout id into a binding in four steps: translate it to a local id, require a tag
   * on the root view, choose a switch method by (local id - 1) / 50, and return what that method
   * builds. For a layout missing from this class's table it returns null without reading the view
   * at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, e.g. a layout owned by a
    // dependency's mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled; 0 goes straight to the null return, which leaves the
    // layout to the other mappers in the chain.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this class's, so untagged
      // views of other layouts never throw here.
      final Object tag = view.getTag();
      // For a layout in the table, a missing tag is an error: it throws RuntimeException rather
      // than returning null, so the caller cannot mistake it for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local ids in blocks of 50: id 1 gives 0/50 = 0, id 50 gives 49/50
      // = 0, id 51 gives 50/50 = 1, id 73 gives 72/50 = 1. Subtracting 1 first keeps id 50 in the
      // first block; without it, 50/50 = 1 would send it to the second method, which has no case
      // for 50 and would return null.
      switch((localizedLayoutId-1)/50) {
        case 0:  {
          // Block 0: local ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          // Block 1: local ids 51 to 73.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id missing from the table; for local ids 1 to 73 every block number has
    // a case, so the switch itself never falls through to here.
    return null;
  }

  /**
   * Maps a tag string back to its layout id, e.g. "layout/post_view_0" to R.layout.post_view,
   * through LayoutNameToId. A null tag or a string not in the table gives 0, the value that
   * signals "not found" to callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching the map. A lookup with null would find nothing either, since no
    // null key is ever stored.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer lets a missing key show up as null instead of a default value.
    Integer tmpVal = LayoutNameToId.layoutIds.get(tag);
    // Unboxing happens only on the non-null branch; unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for ids 0 to 20 from BrIdNames; any other id yields null,
   * the SparseArray default, without an exception. For example 13 gives "post" and 21 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once.
   * Otherwise, for a layout in this class's table, it reads only the first view's tag and throws
   * RuntimeException if that tag is missing, then returns null; no switch method is called on this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no view there is no tag to read, so null comes back before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // don't know which tag to use, so use the first one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same positive-id test as the single-view overload; a layout missing from the table skips the
    // tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // An untagged first view of a known layout throws RuntimeException, the same way the
      // single-view overload does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both after the tag check passes and for layouts missing from the table.
    return null;
  }

  /**
   * Nested static class, so its table is filled on first access to layoutIds, i.e. the first
   * getLayoutId call, not when the outer class loads. Its keys are the exact strings the switch
   * methods compare tags against, so any tag those methods accept also resolves here.
   */
  public static class LayoutNameToId {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer> (73);

    static {
      // Example: "layout/ad_cell_0" maps to R.layout.ad_cell, which INTERNAL_LAYOUT_ID_LOOKUP maps
      // to local id 1, so a tag passed through getLayoutId and then getDataBinder leads to
      // AdCellBindingImpl.
      layoutIds.put("layout/ad_cell_0", com.lorvafen.R.layout.ad_cell);
      layoutIds.put("layout/ad_cell_facebook_0", com.lorvafen.R.layout.ad_cell_facebook);
      layoutIds.put("layout/ad_cell_holder_view_0", com.lorvafen.R.layout.ad_cell_holder_view);
      layoutIds.put("layout/ad_cell_large_0", com.lorvafen.R.layout.ad_cell_large);
      layoutIds.put("layout/ad_cell_large_facebook_0", com.lorvafen.R.layout.ad_cell_large_facebook);
      layoutIds.put("layout/all_chat_requests_fragment_0", com.lorvafen.R.layout.all_chat_requests_fragment);
      layoutIds.put("layout/all_chats_fragment_0", com.lorvafen.R.layout.all_chats_fragment);
      layoutIds.put("layout/all_offers_fragment_social_0", com.lorvafen.R.layout.all_offers_fragment_social);
      layoutIds.put("layout/change_lang_and_currency_fragment_0", com.lorvafen.R.layout.change_lang_and_currency_fragment);
      layoutIds.put("layout/chat_fragment_0", com.lorvafen.R.layout.chat_fragment);
      layoutIds.put("layout/chat_header_view_holder_0", com.lorvafen.R.layout.chat_header_view_holder);
      layoutIds.put("layout/chat_image_confirmation_fragment_0", com.lorvafen.R.layout.chat_image_confirmation_fragment);
      layoutIds.put("layout/chat_image_fragment_0", com.lorvafen.R.layout.chat_image_fragment);
      layoutIds.put("layout/chat_info_fragment_0", com.lorvafen.R.layout.chat_info_fragment);
      layoutIds.put("layout/chat_intro_fragment_0", com.lorvafen.R.layout.chat_intro_fragment);
      layoutIds.put("layout/chat_message_cell_0", com.lorvafen.R.layout.chat_message_cell);
      layoutIds.put("layout/chat_person_view_holder_0", com.lorvafen.R.layout.chat_person_view_holder);
      layoutIds.put("layout/chat_requests_header_holder_0", com.lorvafen.R.layout.chat_requests_header_holder);
      layoutIds.put("layout/chat_view_cell_0", com.lorvafen.R.layout.chat_view_cell);
      layoutIds.put("layout/comment_view_0", com.lorvafen.R.layout.comment_view);
      layoutIds.put("layout/create_account_fragment_0", com.lorvafen.R.layout.create_account_fragment);
      layoutIds.put("layout/create_post_fragment_0", com.lorvafen.R.layout.create_post_fragment);
      layoutIds.put("layout/edit_profile_fragment_0", com.lorvafen.R.layout.edit_profile_fragment);
      layoutIds.put("layout/empty_space_view_0", com.lorvafen.R.layout.empty_space_view);
      layoutIds.put("layout/exchange_fragment_0", com.lorvafen.R.layout.exchange_fragment);
      layoutIds.put("layout/feed_fragment_0", com.lorvafen.R.layout.feed_fragment);
      layoutIds.put("layout/followers_following_fragment_0", com.lorvafen.R.layout.followers_following_fragment);
      layoutIds.put("layout/gif_view_holder_0", com.lorvafen.R.layout.gif_view_holder);
      layoutIds.put("layout/introduction_fragment_0", com.lorvafen.R.layout.introduction_fragment);
      layoutIds.put("layout/invite_fragment_0", com.lorvafen.R.layout.invite_fragment);
      layoutIds.put("layout/language_cell_0", com.lorvafen.R.layout.language_cell);
      layoutIds.put("layout/likes_fragment_0", com.lorvafen.R.layout.likes_fragment);
      layoutIds.put("layout/loader_view_0", com.lorvafen.R.layout.loader_view);
      layoutIds.put("layout/loader_view_grid_0", com.lorvafen.R.layout.loader_view_grid);
      layoutIds.put("layout/local_offer_social_option_header_image_cell_0", com.lorvafen.R.layout.local_offer_social_option_header_image_cell);
      layoutIds.put("layout/local_offer_social_option_view_0", com.lorvafen.R.layout.local_offer_social_option_view);
      layoutIds.put("layout/login_fragment_0", com.lorvafen.R.layout.login_fragment);
      layoutIds.put("layout/maintenance_fragment_0", com.lorvafen.R.layout.maintenance_fragment);
      layoutIds.put("layout/my_transaction_cell_0", com.lorvafen.R.layout.my_transaction_cell);
      layoutIds.put("layout/notification_type_cell_0", com.lorvafen.R.layout.notification_type_cell);
      layoutIds.put("layout/notification_view_0", com.lorvafen.R.layout.notification_view);
      layoutIds.put("layout/notifications_fragment_0", com.lorvafen.R.layout.notifications_fragment);
      layoutIds.put("layout/offer_header_image_cell_0", com.lorvafen.R.layout.offer_header_image_cell);
      layoutIds.put("layout/offers_xp_fragment_0", com.lorvafen.R.layout.offers_xp_fragment);
      layoutIds.put("layout/offerwall_view_0", com.lorvafen.R.layout.offerwall_view);
      layoutIds.put("layout/our_ad_cell_holder_view_0", com.lorvafen.R.layout.our_ad_cell_holder_view);
      layoutIds.put("layout/our_offer_header_image_cell_0", com.lorvafen.R.layout.our_offer_header_image_cell);
      layoutIds.put("layout/our_offer_view_0", com.lorvafen.R.layout.our_offer_view);
      layoutIds.put("layout/our_offerwall_fragment_0", com.lorvafen.R.layout.our_offerwall_fragment);
      layoutIds.put("layout/pairing_branch_fragment_0", com.lorvafen.R.layout.pairing_branch_fragment);
      layoutIds.put("layout/pairing_fragment_0", com.lorvafen.R.layout.pairing_fragment);
      layoutIds.put("layout/past_withdraw_cell_0", com.lorvafen.R.layout.past_withdraw_cell);
      layoutIds.put("layout/person_view_holder_0", com.lorvafen.R.layout.person_view_holder);
      layoutIds.put("layout/post_fragment_0", com.lorvafen.R.layout.post_fragment);
      layoutIds.put("layout/post_photo_cell_0", com.lorvafen.R.layout.post_photo_cell);
      layoutIds.put("layout/post_view_0", com.lorvafen.R.layout.post_view);
      layoutIds.put("layout/profile_fragment_0", com.lorvafen.R.layout.profile_fragment);
      layoutIds.put("layout/repair_change_account_fragment_0", com.lorvafen.R.layout.repair_change_account_fragment);
      layoutIds.put("layout/report_reason_cell_0", com.lorvafen.R.layout.report_reason_cell);
      layoutIds.put("layout/search_fragment_0", com.lorvafen.R.layout.search_fragment);
      layoutIds.put("layout/sign_in_details_fragment_0", com.lorvafen.R.layout.sign_in_details_fragment);
      layoutIds.put("layout/sign_in_fragment_0", com.lorvafen.R.layout.sign_in_fragment);
      layoutIds.put("layout/splash_fragment_0", com.lorvafen.R.layout.splash_fragment);
      layoutIds.put("layout/tag_view_0", com.lorvafen.R.layout.tag_view);
      layoutIds.put("layout/thread_comment_view_0", com.lorvafen.R.layout.thread_comment_view);
      layoutIds.put("layout/transaction_details_fragment_0", com.lorvafen.R.layout.transaction_details_fragment);
      layoutIds.put("layout/trending_fragment_0", com.lorvafen.R.layout.trending_fragment);
      layoutIds.put("layout/tutorial_post_fragment_0", com.lorvafen.R.layout.tutorial_post_fragment);
      layoutIds.put("layout/user_profile_fragment_0", com.lorvafen.R.layout.user_profile_fragment);
      layoutIds.put("layout/user_referral_cell_0", com.lorvafen.R.layout.user_referral_cell);
      layoutIds.put("layout/verify_account_fragment_0", com.lorvafen.R.layout.verify_account_fragment);
      layoutIds.put("layout/withdraw_fragment_0", com.lorvafen.R.layout.withdraw_fragment);
      // Last entry; the table now holds 73 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP, and
      // every R.layout id used here also appears there.
      layoutIds.put("layout/withdraw_view_0", com.lorvafen.R.layout.withdraw_view);
    }
  }

  /**
   * Nested static class whose table is filled on first access to brNames, the first
   * convertBrIdToString call. Ids run from 0 to 20 without gaps, with the names after "_all" in
   * alphabetical order.
   */
  public static class BrIdNames {
    /**
     * Capacity 21 equals the 21 puts below, ids 0 to 20.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", which data binding uses to mean every variable at once rather than one
      // named field.
      brNames.put(0, "_all");
      brNames.put(1, "chat");
      brNames.put(2, "chatDateString");
      brNames.put(3, "chatObject");
      brNames.put(4, "comment");
      brNames.put(5, "firstChatRequest");
      brNames.put(6, "isSentSuccessfully");
      brNames.put(7, "lastOnlineText");
      brNames.put(8, "notification");
      brNames.put(9, "onlineImageRes");
      brNames.put(10, "onlineText");
      brNames.put(11, "ourFeedOffer");
      brNames.put(12, "person");
      brNames.put(13, "post");
      brNames.put(14, "postPhoto");
      brNames.put(15, "sentImageRes");
      brNames.put(16, "tagres");
      brNames.put(17, "user");
      brNames.put(18, "userStatus");
      brNames.put(19, "withdraw");
      // Highest id, 20; convertBrIdToString returns null for 21 and above, and for negative ids.
      brNames.put(20, "withdrawOption");
    }
  }
}
