/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes for the
 * app's data-bound layouts. A static SparseIntArray turns each R.layout id into a dense local
 * constant from 1 to 26. getDataBinder switches on that constant and then compares the root view's
 * tag string to choose the binding class, so one layout can have several variants: fragment_meter
 * has a default and a night class. getLayoutId runs the reverse lookup from tag string to R.layout
 * id, and convertBrIdToString turns binding variable ids into names. collectDependencies adds the
 * base adapters mapper as a further mapper.
 */
package it.britevex.customerarea;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.databinding.ActivityClientCodeBindingImpl;
import it.britevex.customerarea.databinding.ActivityClientCodeDetailBindingImpl;
import it.britevex.customerarea.databinding.ActivityEditPdrBindingImpl;
import it.britevex.customerarea.databinding.ActivityEditPodBindingImpl;
import it.britevex.customerarea.databinding.ActivityFiltersBindingImpl;
import it.britevex.customerarea.databinding.ActivityMainNavigationBindingImpl;
import it.britevex.customerarea.databinding.ActivityOffersBindingImpl;
import it.britevex.customerarea.databinding.ActivityOtpBindingImpl;
import it.britevex.customerarea.databinding.ActivityPdrDetailBindingImpl;
import it.britevex.customerarea.databinding.ActivityPodDetailBindingImpl;
import it.britevex.customerarea.databinding.ActivityRegisterBindingImpl;
import it.britevex.customerarea.databinding.ActivityRegisterNameBindingImpl;
import it.britevex.customerarea.databinding.ActivityRegisterPasswordBindingImpl;
import it.britevex.customerarea.databinding.ActivitySaleDocumentDetailBindingImpl;
import it.britevex.customerarea.databinding.ActivitySelfReadingDetailBindingImpl;
import it.britevex.customerarea.databinding.ActivitySignInBindingImpl;
import it.britevex.customerarea.databinding.ActivityStartBindingImpl;
import it.britevex.customerarea.databinding.ActivityUserDataBindingImpl;
import it.britevex.customerarea.databinding.ActivityVerifyUserBindingImpl;
import it.britevex.customerarea.databinding.FragmentMeterBindingImpl;
import it.britevex.customerarea.databinding.FragmentMeterBindingNightImpl;
import it.britevex.customerarea.databinding.FragmentOffersBindingImpl;
import it.britevex.customerarea.databinding.FragmentProfileBindingImpl;
import it.britevex.customerarea.databinding.FragmentSaleDocumentsBindingImpl;
import it.britevex.customerarea.databinding.FragmentSelfReadingBindingImpl;
import it.britevex.customerarea.databinding.FragmentSupplyBindingImpl;
import it.britevex.customerarea.databinding.ProfileRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward. SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts". Adding a layout takes four matching edits: a new positive unique
   * constant, a put in the static block below, a case in getDataBinder, and its tag string in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCLIENTCODE = 1;

  private static final int LAYOUT_ACTIVITYCLIENTCODEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYEDITPDR = 3;

  private static final int LAYOUT_ACTIVITYEDITPOD = 4;

  private static final int LAYOUT_ACTIVITYFILTERS = 5;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATION = 6;

  private static final int LAYOUT_ACTIVITYOFFERS = 7;

  private static final int LAYOUT_ACTIVITYOTP = 8;

  private static final int LAYOUT_ACTIVITYPDRDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPODDETAIL = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYREGISTERNAME = 12;

  private static final int LAYOUT_ACTIVITYREGISTERPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYSALEDOCUMENTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSELFREADINGDETAIL = 15;

  private static final int LAYOUT_ACTIVITYSIGNIN = 16;

  private static final int LAYOUT_ACTIVITYSTART = 17;

  private static final int LAYOUT_ACTIVITYUSERDATA = 18;

  private static final int LAYOUT_ACTIVITYVERIFYUSER = 19;

  private static final int LAYOUT_FRAGMENTMETER = 20;

  private static final int LAYOUT_FRAGMENTOFFERS = 21;

  private static final int LAYOUT_FRAGMENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTSALEDOCUMENTS = 23;

  private static final int LAYOUT_FRAGMENTSELFREADING = 24;

  private static final int LAYOUT_FRAGMENTSUPPLY = 25;

  private static final int LAYOUT_PROFILEROW = 26;

  /**
   * Keyed by R.layout ids, which are large and not consecutive, so a sparse array is used instead
   * of a plain array. The 26 is only an initial capacity that equals the number of puts below, and
   * more entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class is initialized. Each R.layout id must appear only once, because a
    // second put for the same key would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_code, LAYOUT_ACTIVITYCLIENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_code_detail, LAYOUT_ACTIVITYCLIENTCODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pdr, LAYOUT_ACTIVITYEDITPDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pod, LAYOUT_ACTIVITYEDITPOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filters, LAYOUT_ACTIVITYFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation, LAYOUT_ACTIVITYMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdr_detail, LAYOUT_ACTIVITYPDRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pod_detail, LAYOUT_ACTIVITYPODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_name, LAYOUT_ACTIVITYREGISTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_password, LAYOUT_ACTIVITYREGISTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_document_detail, LAYOUT_ACTIVITYSALEDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_reading_detail, LAYOUT_ACTIVITYSELFREADINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_user, LAYOUT_ACTIVITYVERIFYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meter, LAYOUT_FRAGMENTMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_documents, LAYOUT_FRAGMENTSALEDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_reading, LAYOUT_FRAGMENTSELFREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supply, LAYOUT_FRAGMENTSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_row, LAYOUT_PROFILEROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never registered, such as a layout with no binding, yields 0. It then
    // skips the whole block and reaches the final return null. Example:
    // R.layout.activity_client_code yields 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag cannot match any variant string, so it is rejected here with a
      // RuntimeException. Without this check it would reach the per-case IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, not on the tag. A tag that is not a String
      // therefore just fails to match and ends in an IllegalArgumentException that names the
      // layout and prints the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLIENTCODE: {
          // Example: layoutId R.layout.activity_client_code maps to local id 1, and the tag
          // "layout/activity_client_code_0" then builds an ActivityClientCodeBindingImpl over this
          // view.
          if ("layout/activity_client_code_0".equals(tag)) {
            return new ActivityClientCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTCODEDETAIL: {
          if ("layout/activity_client_code_detail_0".equals(tag)) {
            return new ActivityClientCodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_code_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPDR: {
          if ("layout/activity_edit_pdr_0".equals(tag)) {
            return new ActivityEditPdrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_pdr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPOD: {
          if ("layout/activity_edit_pod_0".equals(tag)) {
            return new ActivityEditPodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_pod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERS: {
          if ("layout/activity_filters_0".equals(tag)) {
            return new ActivityFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNAVIGATION: {
          if ("layout/activity_main_navigation_0".equals(tag)) {
            return new ActivityMainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERS: {
          if ("layout/activity_offers_0".equals(tag)) {
            return new ActivityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDRDETAIL: {
          if ("layout/activity_pdr_detail_0".equals(tag)) {
            return new ActivityPdrDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdr_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODDETAIL: {
          if ("layout/activity_pod_detail_0".equals(tag)) {
            return new ActivityPodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pod_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERNAME: {
          if ("layout/activity_register_name_0".equals(tag)) {
            return new ActivityRegisterNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPASSWORD: {
          if ("layout/activity_register_password_0".equals(tag)) {
            return new ActivityRegisterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEDOCUMENTDETAIL: {
          if ("layout/activity_sale_document_detail_0".equals(tag)) {
            return new ActivitySaleDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFREADINGDETAIL: {
          if ("layout/activity_self_reading_detail_0".equals(tag)) {
            return new ActivitySelfReadingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_reading_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDATA: {
          if ("layout/activity_user_data_0".equals(tag)) {
            return new ActivityUserDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYUSER: {
          if ("layout/activity_verify_user_0".equals(tag)) {
            return new ActivityVerifyUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_user is invalid. Received: " + tag);
        }
        // Both fragment_meter tags share local id 20, so the tag alone decides the class.
        // "layout/fragment_meter_0" gives FragmentMeterBindingImpl and
        // "layout-night/fragment_meter_0" gives FragmentMeterBindingNightImpl. Any other tag
        // throws.
        case  LAYOUT_FRAGMENTMETER: {
          if ("layout/fragment_meter_0".equals(tag)) {
            return new FragmentMeterBindingImpl(component, view);
          }
          if ("layout-night/fragment_meter_0".equals(tag)) {
            return new FragmentMeterBindingNightImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEDOCUMENTS: {
          if ("layout/fragment_sale_documents_0".equals(tag)) {
            return new FragmentSaleDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFREADING: {
          if ("layout/fragment_self_reading_0".equals(tag)) {
            return new FragmentSelfReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLY: {
          if ("layout/fragment_supply_0".equals(tag)) {
            return new FragmentSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply is invalid. Received: " + tag);
        }
        // Last of the 26 cases, one for each constant from 1 to 26, so every positive value the
        // lookup can return has a branch here.
        case  LAYOUT_PROFILEROW: {
          if ("layout/profile_row_0".equals(tag)) {
            return new ProfileRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every nonzero value either returns a binding or
    // throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray as the single-view overload, so an unregistered layout gives 0
    // and returns null in the same way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Its null check still throws for a registered layout,
      // even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered layout with a tag every path ends at the
      // return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the map, so callers cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // Both fragment_meter tags return R.layout.fragment_meter, so this reverse lookup drops the
    // night variant. The null check before unboxing avoids a NullPointerException for tags that
    // are not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 25 are present, and 0 maps to "_all". Any other id gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added. A fresh base adapters mapper and list are created
    // on every call, so nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built the first time convertBrIdToString reads it, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Keys run 0 to 25 without gaps, and each name must stay paired with the numeric id it is
      // stored under. Moving a name to another key changes what convertBrIdToString returns for
      // both ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "ClientCodeDetailActivityVM");
      sKeys.put(2, "clientCodeViewModel");
      sKeys.put(3, "editPdrVM");
      sKeys.put(4, "editPodVM");
      sKeys.put(5, "filtersFragmentVM");
      sKeys.put(6, "item");
      sKeys.put(7, "mainNavigationActivityVM");
      sKeys.put(8, "offerViewModel");
      sKeys.put(9, "offersActivityVM");
      sKeys.put(10, "otpActivityVM");
      sKeys.put(11, "pdrDetailActivityVM");
      sKeys.put(12, "podDetailActivityVM");
      sKeys.put(13, "profileViewModel");
      sKeys.put(14, "registerActivityVM");
      sKeys.put(15, "registerPasswordViewModel");
      sKeys.put(16, "registerViewModel");
      sKeys.put(17, "saleDocumentDetailViewModel");
      sKeys.put(18, "saleDocumentsViewModel");
      sKeys.put(19, "selfReadingDetailViewModel");
      sKeys.put(20, "selfReadingFragmentVM");
      sKeys.put(21, "signInActivityVM");
      sKeys.put(22, "startVM");
      sKeys.put(23, "supplyViewModel");
      sKeys.put(24, "userDataViewModel");
      sKeys.put(25, "verifiyUserActivityVM");
    }
  }

  /**
   * Holder class loaded on first use by getLayoutId. It has 27 entries, one more than the 26
   * layouts, because fragment_meter has both a default and a night tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys are the exact tag strings that getDataBinder compares against. A tag spelled
      // differently here and there would make getLayoutId and getDataBinder disagree on that
      // layout.
      sKeys.put("layout/activity_client_code_0", it.britevex.customerarea.R.layout.activity_client_code);
      sKeys.put("layout/activity_client_code_detail_0", it.britevex.customerarea.R.layout.activity_client_code_detail);
      sKeys.put("layout/activity_edit_pdr_0", it.britevex.customerarea.R.layout.activity_edit_pdr);
      sKeys.put("layout/activity_edit_pod_0", it.britevex.customerarea.R.layout.activity_edit_pod);
      sKeys.put("layout/activity_filters_0", it.britevex.customerarea.R.layout.activity_filters);
      sKeys.put("layout/activity_main_navigation_0", it.britevex.customerarea.R.layout.activity_main_navigation);
      sKeys.put("layout/activity_offers_0", it.britevex.customerarea.R.layout.activity_offers);
      sKeys.put("layout/activity_otp_0", it.britevex.customerarea.R.layout.activity_otp);
      sKeys.put("layout/activity_pdr_detail_0", it.britevex.customerarea.R.layout.activity_pdr_detail);
      sKeys.put("layout/activity_pod_detail_0", it.britevex.customerarea.R.layout.activity_pod_detail);
      sKeys.put("layout/activity_register_0", it.britevex.customerarea.R.layout.activity_register);
      sKeys.put("layout/activity_register_name_0", it.britevex.customerarea.R.layout.activity_register_name);
      sKeys.put("layout/activity_register_password_0", it.britevex.customerarea.R.layout.activity_register_password);
      sKeys.put("layout/activity_sale_document_detail_0", it.britevex.customerarea.R.layout.activity_sale_document_detail);
      sKeys.put("layout/activity_self_reading_detail_0", it.britevex.customerarea.R.layout.activity_self_reading_detail);
      sKeys.put("layout/activity_sign_in_0", it.britevex.customerarea.R.layout.activity_sign_in);
      sKeys.put("layout/activity_start_0", it.britevex.customerarea.R.layout.activity_start);
      sKeys.put("layout/activity_user_data_0", it.britevex.customerarea.R.layout.activity_user_data);
      sKeys.put("layout/activity_verify_user_0", it.britevex.customerarea.R.layout.activity_verify_user);
      sKeys.put("layout/fragment_meter_0", it.britevex.customerarea.R.layout.fragment_meter);
      // The second key for fragment_meter maps to the same R.layout id as the default tag,
      // matching the two branches in getDataBinder's case for local id 20.
      sKeys.put("layout-night/fragment_meter_0", it.britevex.customerarea.R.layout.fragment_meter);
      sKeys.put("layout/fragment_offers_0", it.britevex.customerarea.R.layout.fragment_offers);
      sKeys.put("layout/fragment_profile_0", it.britevex.customerarea.R.layout.fragment_profile);
      sKeys.put("layout/fragment_sale_documents_0", it.britevex.customerarea.R.layout.fragment_sale_documents);
      sKeys.put("layout/fragment_self_reading_0", it.britevex.customerarea.R.layout.fragment_self_reading);
      sKeys.put("layout/fragment_supply_0", it.britevex.customerarea.R.layout.fragment_supply);
      sKeys.put("layout/profile_row_0", it.britevex.customerarea.R.layout.profile_row);
    }
  }
}
