/*
 * Maps Android layout resource IDs and root-view tag strings to data binding classes for one app
 * module, and lists further mappers for the library modules it depends on. A layout resource ID is
 * first translated through a static sparse table into a private integer from 1 to 171. That
 * integer picks a switch case, which checks the root view's tag against one expected string before
 * constructing the matching binding object. A second hash table, built on first use, maps those
 * same tag strings back to resource IDs, and a two-entry table turns binding variable IDs into
 * names. The constants, the sparse table, the switch and the tag table must agree for every
 * layout: a layout left out of the sparse table is treated as unknown, and its lookup returns null
 * instead of failing.
 */
package com.ixvoro.android.teddyuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.databinding.AboutViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AccountActivationNowBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AccountActivationSuccessViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AccountActivationViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AccountBindTwoBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AccountBindingFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AddCommodityBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AddressItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AddressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.AdvertImageBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BankItemViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BindLoginFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BluethDeviceFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BluetoothDeviceItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.BluetoothDeviceSettingBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CandidatesFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CaptureBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CaptureItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ChoiceViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ChoseAddressItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ChoseInfoViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ChosePopuViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CityBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CityChooseViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CityFloatBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CityItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CloseAccountViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodAccountItemViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodAccountManageViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodChartBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodContainBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodCreditAdapterBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodCreditDetailViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodCreditViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodDayPaybackAdapterBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodDayPaybackBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodFilterFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodMonthChooseViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodPaybackFilterFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodReturnAdapterBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CodReturnDetailsBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ComplaintBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ComplaintMainBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ComplaintQueryBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ComplaintQueryResultBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ComplaintSubmitBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CompleteUserinfoFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CouponDetailBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CouponItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CouponViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CouponlistViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CreateAddressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.CropFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.DeliveryResultViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.DeliveryViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.DialogComplaintSuccessBindingImpl;
import com.ixvoro.android.teddyuser.databinding.DialogPhoneNumberCompletionBindingImpl;
import com.ixvoro.android.teddyuser.databinding.EmailActivateViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.EmailActivationViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ExpressAssociationGuideBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ExpressDetailItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ExpressDetailViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ExpressInfoBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ExpressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FeedbackDetailItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FeedbackDetailViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FeedbackRecordViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FeedbackViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FilterFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FilterViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FloatAppointmentTimeBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FloatCityItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FloatCodItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FloatDeliveryBindingImpl;
import com.ixvoro.android.teddyuser.databinding.FloatFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.GoodsDeclarationBindingImpl;
import com.ixvoro.android.teddyuser.databinding.GoodsDetailBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HeadImgFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HomeFooterLayoutBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HomeHeaderLayoutBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HomeHeaderViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HomeRvItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.HomeViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ImagePickBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ImagePreviewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ImageViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.InquireNoticeDialogBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemChildBillCodesBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemCommodityBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemComplaintTypeBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemExpressBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemFeedbackBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemGoodsBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemMoreTicketBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemPendingAccountBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemQueryHistoryBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ItemSubAccountBindingImpl;
import com.ixvoro.android.teddyuser.databinding.LanguageItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.LanguageSettingViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.LoginBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MainBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ManagerAddressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MapAlertBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MapChoseFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MapViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MoreTicketDetailBindingImpl;
import com.ixvoro.android.teddyuser.databinding.MyExpressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NewAccountViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NewAddressChoseViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NewRetrieveFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NewRetrieveTwoFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NewUserDialogBindingImpl;
import com.ixvoro.android.teddyuser.databinding.NormalDialogBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PackageServiceViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ParseDialogBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PasswordManageViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PhoneActivateViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PhoneActivationViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuAppointmentTimeBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuCommodityBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuDeliveryWayBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuGoodsInfoBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuLienceTypeBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuNoteBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuPackageServiceBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuPackageServiceInfoBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuPendingAccountBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuPiecesServiceInfoBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PopuRemarksBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintContainBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintDialogImageViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintOptionViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintSelectOrderItemViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintSelectOrderViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintTemplateItemViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.PrintTemplateViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.QueryOrderViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ReceiverItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RecptInfoItemViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RecptTrackViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RegisterNewViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RegisterStepTwoViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RegisterViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RetrieveChoseViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RetrieveViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.RulesViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ServiceDesViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SettingPwdFmBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SignedPicViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SiteFeeInquireBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SiteInquireBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SiteInquireListBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SitePlaceSearchDetailBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SitePlaceSearchItemBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SiteServiceMainBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SiteWarningServiceBindingImpl;
import com.ixvoro.android.teddyuser.databinding.StepCreateAddressViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.StepDeliveryFragmentBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SubAccountAddBindingImpl;
import com.ixvoro.android.teddyuser.databinding.SubAccountBindingImpl;
import com.ixvoro.android.teddyuser.databinding.TabViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.TeddyLoadMoreViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.TimePopuViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.TypeWeightItemTypeLayoutBindingImpl;
import com.ixvoro.android.teddyuser.databinding.TypeWeightViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.UpdateBindingImpl;
import com.ixvoro.android.teddyuser.databinding.UserBindingImpl;
import com.ixvoro.android.teddyuser.databinding.UserInfoViewBindingImpl;
import com.ixvoro.android.teddyuser.databinding.WebViewErrorBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ZipcodeSearchAdapterBindingImpl;
import com.ixvoro.android.teddyuser.databinding.ZipcodeSearchPopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 171 layouts has one private constant, one entry in INTERNAL_LAYOUT_ID_LOOKUP, one
 * case in the single-view getDataBinder and one tag entry in InnerLayoutIdLookup. Adding a layout
 * means touching all four places. If the sparse-table entry is left out, getDataBinder returns
 * null for that layout; if the tag entry is left out, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal IDs start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. getDataBinder reads 0 as "not one of this module's layouts", so no layout may ever be
     * given 0.
     */
    private final static int LAYOUT_ABOUTVIEW = 1;

    private final static int LAYOUT_ACCOUNTACTIVATIONNOW = 2;

    private final static int LAYOUT_ACCOUNTACTIVATIONSUCCESSVIEW = 3;

    private final static int LAYOUT_ACCOUNTACTIVATIONVIEW = 4;

    /**
     * Values follow the order of the layout file names rather than the constant names.
     * account_bind_two sorts before account_binding_fm because '_' precedes 'i', so BINDTWO gets 5
     * and BINDINGFM gets 6. Nothing reads this order; the switch needs only values that are
     * distinct and positive.
     */
    private final static int LAYOUT_ACCOUNTBINDTWO = 5;

    private final static int LAYOUT_ACCOUNTBINDINGFM = 6;

    private final static int LAYOUT_ADDCOMMODITY = 7;

    private final static int LAYOUT_ADDRESSITEM = 8;

    private final static int LAYOUT_ADDRESSVIEW = 9;

    private final static int LAYOUT_ADVERTIMAGE = 10;

    private final static int LAYOUT_BANKITEMVIEW = 11;

    private final static int LAYOUT_BINDLOGINFM = 12;

    private final static int LAYOUT_BLUETHDEVICEFM = 13;

    private final static int LAYOUT_BLUETOOTHDEVICEITEM = 14;

    private final static int LAYOUT_BLUETOOTHDEVICESETTING = 15;

    private final static int LAYOUT_CANDIDATESFRAGMENT = 16;

    private final static int LAYOUT_CAPTURE = 17;

    private final static int LAYOUT_CAPTUREITEM = 18;

    private final static int LAYOUT_CHOICEVIEW = 19;

    private final static int LAYOUT_CHOSEADDRESSITEM = 20;

    private final static int LAYOUT_CHOSEINFOVIEW = 21;

    private final static int LAYOUT_CHOSEPOPUVIEW = 22;

    /**
     * A single-word layout name still gets its own number and its own case; its expected tag is
     * just shorter, "layout/city_0".
     */
    private final static int LAYOUT_CITY = 23;

    private final static int LAYOUT_CITYCHOOSEVIEW = 24;

    private final static int LAYOUT_CITYFLOAT = 25;

    private final static int LAYOUT_CITYITEM = 26;

    private final static int LAYOUT_CLOSEACCOUNTVIEW = 27;

    private final static int LAYOUT_CODACCOUNTITEMVIEW = 28;

    private final static int LAYOUT_CODACCOUNTMANAGEVIEW = 29;

    private final static int LAYOUT_CODCHART = 30;

    private final static int LAYOUT_CODCONTAIN = 31;

    private final static int LAYOUT_CODCREDITADAPTER = 32;

    private final static int LAYOUT_CODCREDITDETAILVIEW = 33;

    private final static int LAYOUT_CODCREDITVIEW = 34;

    private final static int LAYOUT_CODDAYPAYBACK = 35;

    private final static int LAYOUT_CODDAYPAYBACKADAPTER = 36;

    private final static int LAYOUT_CODFILTERFRAGMENT = 37;

    private final static int LAYOUT_CODMONTHCHOOSEVIEW = 38;

    private final static int LAYOUT_CODPAYBACKFILTERFRAGMENT = 39;

    private final static int LAYOUT_CODRETURNADAPTER = 40;

    private final static int LAYOUT_CODRETURNDETAILS = 41;

    private final static int LAYOUT_COMPLAINT = 42;

    private final static int LAYOUT_COMPLAINTMAIN = 43;

    private final static int LAYOUT_COMPLAINTQUERY = 44;

    private final static int LAYOUT_COMPLAINTQUERYRESULT = 45;

    private final static int LAYOUT_COMPLAINTSUBMIT = 46;

    private final static int LAYOUT_COMPLETEUSERINFOFM = 47;

    private final static int LAYOUT_COUPONDETAIL = 48;

    private final static int LAYOUT_COUPONITEM = 49;

    private final static int LAYOUT_COUPONVIEW = 50;

    /**
     * couponlist_view gets 51, after coupon_view at 50, because '_' sorts before 'l' in the layout
     * names, even though the constant names would sort the other way round.
     */
    private final static int LAYOUT_COUPONLISTVIEW = 51;

    private final static int LAYOUT_CREATEADDRESSVIEW = 52;

    private final static int LAYOUT_CROPFRAGMENT = 53;

    private final static int LAYOUT_DELIVERYRESULTVIEW = 54;

    private final static int LAYOUT_DELIVERYVIEW = 55;

    private final static int LAYOUT_DIALOGCOMPLAINTSUCCESS = 56;

    private final static int LAYOUT_DIALOGPHONENUMBERCOMPLETION = 57;

    private final static int LAYOUT_EMAILACTIVATEVIEW = 58;

    private final static int LAYOUT_EMAILACTIVATIONVIEW = 59;

    private final static int LAYOUT_EXPRESSASSOCIATIONGUIDE = 60;

    private final static int LAYOUT_EXPRESSDETAILITEM = 61;

    private final static int LAYOUT_EXPRESSDETAILVIEW = 62;

    private final static int LAYOUT_EXPRESSINFO = 63;

    private final static int LAYOUT_EXPRESSVIEW = 64;

    private final static int LAYOUT_FEEDBACKDETAILITEM = 65;

    private final static int LAYOUT_FEEDBACKDETAILVIEW = 66;

    private final static int LAYOUT_FEEDBACKRECORDVIEW = 67;

    private final static int LAYOUT_FEEDBACKVIEW = 68;

    private final static int LAYOUT_FILTERFRAGMENT = 69;

    private final static int LAYOUT_FILTERVIEW = 70;

    private final static int LAYOUT_FLOATAPPOINTMENTTIME = 71;

    private final static int LAYOUT_FLOATCITYITEM = 72;

    private final static int LAYOUT_FLOATCODITEM = 73;

    private final static int LAYOUT_FLOATDELIVERY = 74;

    private final static int LAYOUT_FLOATFRAGMENT = 75;

    private final static int LAYOUT_GOODSDECLARATION = 76;

    private final static int LAYOUT_GOODSDETAIL = 77;

    private final static int LAYOUT_HEADIMGFRAGMENT = 78;

    private final static int LAYOUT_HOMEFOOTERLAYOUT = 79;

    private final static int LAYOUT_HOMEHEADERLAYOUT = 80;

    private final static int LAYOUT_HOMEHEADERVIEW = 81;

    private final static int LAYOUT_HOMERVITEM = 82;

    private final static int LAYOUT_HOMEVIEW = 83;

    private final static int LAYOUT_IMAGEPICK = 84;

    private final static int LAYOUT_IMAGEPREVIEW = 85;

    private final static int LAYOUT_IMAGEVIEW = 86;

    private final static int LAYOUT_INQUIRENOTICEDIALOG = 87;

    private final static int LAYOUT_ITEMCHILDBILLCODES = 88;

    private final static int LAYOUT_ITEMCOMMODITY = 89;

    private final static int LAYOUT_ITEMCOMPLAINTTYPE = 90;

    private final static int LAYOUT_ITEMEXPRESS = 91;

    private final static int LAYOUT_ITEMFEEDBACK = 92;

    private final static int LAYOUT_ITEMGOODS = 93;

    private final static int LAYOUT_ITEMMORETICKET = 94;

    private final static int LAYOUT_ITEMPENDINGACCOUNT = 95;

    private final static int LAYOUT_ITEMQUERYHISTORY = 96;

    private final static int LAYOUT_ITEMSUBACCOUNT = 97;

    private final static int LAYOUT_LANGUAGEITEM = 98;

    private final static int LAYOUT_LANGUAGESETTINGVIEW = 99;

    /**
     * Numbers are assigned without gaps, so the hundredth layout in name order, login, gets
     * exactly 100.
     */
    private final static int LAYOUT_LOGIN = 100;

    private final static int LAYOUT_MAIN = 101;

    private final static int LAYOUT_MANAGERADDRESSVIEW = 102;

    private final static int LAYOUT_MAPALERT = 103;

    private final static int LAYOUT_MAPCHOSEFRAGMENT = 104;

    private final static int LAYOUT_MAPVIEW = 105;

    private final static int LAYOUT_MORETICKETDETAIL = 106;

    private final static int LAYOUT_MYEXPRESSVIEW = 107;

    private final static int LAYOUT_NEWACCOUNTVIEW = 108;

    private final static int LAYOUT_NEWADDRESSCHOSEVIEW = 109;

    private final static int LAYOUT_NEWRETRIEVEFM = 110;

    private final static int LAYOUT_NEWRETRIEVETWOFM = 111;

    private final static int LAYOUT_NEWUSERDIALOG = 112;

    private final static int LAYOUT_NORMALDIALOG = 113;

    private final static int LAYOUT_PACKAGESERVICEVIEW = 114;

    private final static int LAYOUT_PARSEDIALOG = 115;

    private final static int LAYOUT_PASSWORDMANAGEVIEW = 116;

    private final static int LAYOUT_PHONEACTIVATEVIEW = 117;

    private final static int LAYOUT_PHONEACTIVATIONVIEW = 118;

    private final static int LAYOUT_POPUAPPOINTMENTTIME = 119;

    private final static int LAYOUT_POPUCOMMODITY = 120;

    private final static int LAYOUT_POPUDELIVERYWAY = 121;

    private final static int LAYOUT_POPUGOODSINFO = 122;

    private final static int LAYOUT_POPULIENCETYPE = 123;

    private final static int LAYOUT_POPUNOTE = 124;

    private final static int LAYOUT_POPUPACKAGESERVICE = 125;

    private final static int LAYOUT_POPUPACKAGESERVICEINFO = 126;

    private final static int LAYOUT_POPUPENDINGACCOUNT = 127;

    private final static int LAYOUT_POPUPIECESSERVICEINFO = 128;

    private final static int LAYOUT_POPUREMARKS = 129;

    private final static int LAYOUT_PRINTCONTAIN = 130;

    private final static int LAYOUT_PRINTDIALOGIMAGEVIEW = 131;

    private final static int LAYOUT_PRINTOPTIONVIEW = 132;

    private final static int LAYOUT_PRINTSELECTORDERITEMVIEW = 133;

    private final static int LAYOUT_PRINTSELECTORDERVIEW = 134;

    private final static int LAYOUT_PRINTTEMPLATEITEMVIEW = 135;

    private final static int LAYOUT_PRINTTEMPLATEVIEW = 136;

    private final static int LAYOUT_QUERYORDERVIEW = 137;

    private final static int LAYOUT_RECEIVERITEM = 138;

    private final static int LAYOUT_RECPTINFOITEMVIEW = 139;

    private final static int LAYOUT_RECPTTRACKVIEW = 140;

    private final static int LAYOUT_REGISTERNEWVIEW = 141;

    private final static int LAYOUT_REGISTERSTEPTWOVIEW = 142;

    private final static int LAYOUT_REGISTERVIEW = 143;

    private final static int LAYOUT_RETRIEVECHOSEVIEW = 144;

    private final static int LAYOUT_RETRIEVEVIEW = 145;

    private final static int LAYOUT_RULESVIEW = 146;

    private final static int LAYOUT_SERVICEDESVIEW = 147;

    private final static int LAYOUT_SETTINGPWDFM = 148;

    private final static int LAYOUT_SIGNEDPICVIEW = 149;

    private final static int LAYOUT_SITEFEEINQUIRE = 150;

    private final static int LAYOUT_SITEINQUIRE = 151;

    private final static int LAYOUT_SITEINQUIRELIST = 152;

    private final static int LAYOUT_SITEPLACESEARCHDETAIL = 153;

    private final static int LAYOUT_SITEPLACESEARCHITEM = 154;

    private final static int LAYOUT_SITESERVICEMAIN = 155;

    private final static int LAYOUT_SITEWARNINGSERVICE = 156;

    private final static int LAYOUT_STEPCREATEADDRESSVIEW = 157;

    private final static int LAYOUT_STEPDELIVERYFRAGMENT = 158;

    private final static int LAYOUT_SUBACCOUNT = 159;

    private final static int LAYOUT_SUBACCOUNTADD = 160;

    private final static int LAYOUT_TABVIEW = 161;

    private final static int LAYOUT_TEDDYLOADMOREVIEW = 162;

    private final static int LAYOUT_TIMEPOPUVIEW = 163;

    private final static int LAYOUT_TYPEWEIGHTITEMTYPELAYOUT = 164;

    private final static int LAYOUT_TYPEWEIGHTVIEW = 165;

    private final static int LAYOUT_UPDATE = 166;

    private final static int LAYOUT_USER = 167;

    private final static int LAYOUT_USERINFOVIEW = 168;

    private final static int LAYOUT_WEBVIEWERROR = 169;

    private final static int LAYOUT_ZIPCODESEARCHADAPTER = 170;

    /**
     * 171 is both the highest internal ID and the number of layouts. The sparse table and the tag
     * map are sized from this count, so the two must stay in step when layouts are added.
     */
    private final static int LAYOUT_ZIPCODESEARCHPOP = 171;

    /**
     * Translates an R.layout resource ID into the dense internal ID used by the switch. The
     * initial capacity of 171 equals the number of put calls below, so the backing arrays need not
     * grow while the class is being initialized.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

    static {
        // Java class initialization finishes this block before any method of the class can read
        // the table, and nothing writes to the table afterwards, so every getDataBinder call sees
        // all 171 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_view, LAYOUT_ABOUTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activation_now, LAYOUT_ACCOUNTACTIVATIONNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activation_success_view, LAYOUT_ACCOUNTACTIVATIONSUCCESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activation_view, LAYOUT_ACCOUNTACTIVATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bind_two, LAYOUT_ACCOUNTBINDTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_binding_fm, LAYOUT_ACCOUNTBINDINGFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_commodity, LAYOUT_ADDCOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item, LAYOUT_ADDRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_view, LAYOUT_ADDRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_image, LAYOUT_ADVERTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_item_view, LAYOUT_BANKITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_login_fm, LAYOUT_BINDLOGINFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blueth_device_fm, LAYOUT_BLUETHDEVICEFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_device_item, LAYOUT_BLUETOOTHDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_device_setting, LAYOUT_BLUETOOTHDEVICESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.candidates_fragment, LAYOUT_CANDIDATESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture, LAYOUT_CAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_item, LAYOUT_CAPTUREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_view, LAYOUT_CHOICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chose_address_item, LAYOUT_CHOSEADDRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chose_info_view, LAYOUT_CHOSEINFOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chose_popu_view, LAYOUT_CHOSEPOPUVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city, LAYOUT_CITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_choose_view, LAYOUT_CITYCHOOSEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_float, LAYOUT_CITYFLOAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_item, LAYOUT_CITYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_account_view, LAYOUT_CLOSEACCOUNTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_account_item_view, LAYOUT_CODACCOUNTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_account_manage_view, LAYOUT_CODACCOUNTMANAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_chart, LAYOUT_CODCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_contain, LAYOUT_CODCONTAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_credit_adapter, LAYOUT_CODCREDITADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_credit_detail_view, LAYOUT_CODCREDITDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_credit_view, LAYOUT_CODCREDITVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_day_payback, LAYOUT_CODDAYPAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_day_payback_adapter, LAYOUT_CODDAYPAYBACKADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_filter_fragment, LAYOUT_CODFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_month_choose_view, LAYOUT_CODMONTHCHOOSEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_payback_filter_fragment, LAYOUT_CODPAYBACKFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_return_adapter, LAYOUT_CODRETURNADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cod_return_details, LAYOUT_CODRETURNDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint, LAYOUT_COMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint_main, LAYOUT_COMPLAINTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint_query, LAYOUT_COMPLAINTQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint_query_result, LAYOUT_COMPLAINTQUERYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint_submit, LAYOUT_COMPLAINTSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_userinfo_fm, LAYOUT_COMPLETEUSERINFOFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_detail, LAYOUT_COUPONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item, LAYOUT_COUPONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_view, LAYOUT_COUPONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.couponlist_view, LAYOUT_COUPONLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_address_view, LAYOUT_CREATEADDRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_fragment, LAYOUT_CROPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_result_view, LAYOUT_DELIVERYRESULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_view, LAYOUT_DELIVERYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complaint_success, LAYOUT_DIALOGCOMPLAINTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_number_completion, LAYOUT_DIALOGPHONENUMBERCOMPLETION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_activate_view, LAYOUT_EMAILACTIVATEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_activation_view, LAYOUT_EMAILACTIVATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_association_guide, LAYOUT_EXPRESSASSOCIATIONGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_detail_item, LAYOUT_EXPRESSDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_detail_view, LAYOUT_EXPRESSDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_info, LAYOUT_EXPRESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_view, LAYOUT_EXPRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_detail_item, LAYOUT_FEEDBACKDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_detail_view, LAYOUT_FEEDBACKDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_record_view, LAYOUT_FEEDBACKRECORDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_view, LAYOUT_FEEDBACKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_view, LAYOUT_FILTERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_appointment_time, LAYOUT_FLOATAPPOINTMENTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_city_item, LAYOUT_FLOATCITYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_cod_item, LAYOUT_FLOATCODITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_delivery, LAYOUT_FLOATDELIVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_fragment, LAYOUT_FLOATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_declaration, LAYOUT_GOODSDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail, LAYOUT_GOODSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_img_fragment, LAYOUT_HEADIMGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_footer_layout, LAYOUT_HOMEFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_layout, LAYOUT_HOMEHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_view, LAYOUT_HOMEHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rv_item, LAYOUT_HOMERVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view, LAYOUT_HOMEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pick, LAYOUT_IMAGEPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview, LAYOUT_IMAGEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view, LAYOUT_IMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquire_notice_dialog, LAYOUT_INQUIRENOTICEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_bill_codes, LAYOUT_ITEMCHILDBILLCODES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity, LAYOUT_ITEMCOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_type, LAYOUT_ITEMCOMPLAINTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express, LAYOUT_ITEMEXPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_ticket, LAYOUT_ITEMMORETICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_account, LAYOUT_ITEMPENDINGACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query_history, LAYOUT_ITEMQUERYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_account, LAYOUT_ITEMSUBACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item, LAYOUT_LANGUAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_setting_view, LAYOUT_LANGUAGESETTINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manager_address_view, LAYOUT_MANAGERADDRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_alert, LAYOUT_MAPALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_chose_fragment, LAYOUT_MAPCHOSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_view, LAYOUT_MAPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_ticket_detail, LAYOUT_MORETICKETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_express_view, LAYOUT_MYEXPRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_account_view, LAYOUT_NEWACCOUNTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_address_chose_view, LAYOUT_NEWADDRESSCHOSEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_retrieve_fm, LAYOUT_NEWRETRIEVEFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_retrieve_two_fm, LAYOUT_NEWRETRIEVETWOFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_user_dialog, LAYOUT_NEWUSERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_dialog, LAYOUT_NORMALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_service_view, LAYOUT_PACKAGESERVICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parse_dialog, LAYOUT_PARSEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_manage_view, LAYOUT_PASSWORDMANAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activate_view, LAYOUT_PHONEACTIVATEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activation_view, LAYOUT_PHONEACTIVATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_appointment_time, LAYOUT_POPUAPPOINTMENTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_commodity, LAYOUT_POPUCOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_delivery_way, LAYOUT_POPUDELIVERYWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_goods_info, LAYOUT_POPUGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_lience_type, LAYOUT_POPULIENCETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_note, LAYOUT_POPUNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_package_service, LAYOUT_POPUPACKAGESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_package_service_info, LAYOUT_POPUPACKAGESERVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_pending_account, LAYOUT_POPUPENDINGACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_pieces_service_info, LAYOUT_POPUPIECESSERVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_remarks, LAYOUT_POPUREMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_contain, LAYOUT_PRINTCONTAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_image_view, LAYOUT_PRINTDIALOGIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_option_view, LAYOUT_PRINTOPTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_select_order_item_view, LAYOUT_PRINTSELECTORDERITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_select_order_view, LAYOUT_PRINTSELECTORDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_template_item_view, LAYOUT_PRINTTEMPLATEITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_template_view, LAYOUT_PRINTTEMPLATEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.query_order_view, LAYOUT_QUERYORDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receiver_item, LAYOUT_RECEIVERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recpt_info_item_view, LAYOUT_RECPTINFOITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recpt_track_view, LAYOUT_RECPTTRACKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_new_view, LAYOUT_REGISTERNEWVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_step_two_view, LAYOUT_REGISTERSTEPTWOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_view, LAYOUT_REGISTERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retrieve_chose_view, LAYOUT_RETRIEVECHOSEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retrieve_view, LAYOUT_RETRIEVEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rules_view, LAYOUT_RULESVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_des_view, LAYOUT_SERVICEDESVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_pwd_fm, LAYOUT_SETTINGPWDFM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signed_pic_view, LAYOUT_SIGNEDPICVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_fee_inquire, LAYOUT_SITEFEEINQUIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_inquire, LAYOUT_SITEINQUIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_inquire_list, LAYOUT_SITEINQUIRELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_place_search_detail, LAYOUT_SITEPLACESEARCHDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_place_search_item, LAYOUT_SITEPLACESEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_service_main, LAYOUT_SITESERVICEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.site_warning_service, LAYOUT_SITEWARNINGSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_create_address_view, LAYOUT_STEPCREATEADDRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_delivery_fragment, LAYOUT_STEPDELIVERYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_account, LAYOUT_SUBACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_account_add, LAYOUT_SUBACCOUNTADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view, LAYOUT_TABVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teddy_load_more_view, LAYOUT_TEDDYLOADMOREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_popu_view, LAYOUT_TIMEPOPUVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_weight_item_type_layout, LAYOUT_TYPEWEIGHTITEMTYPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_weight_view, LAYOUT_TYPEWEIGHTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update, LAYOUT_UPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user, LAYOUT_USER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_view, LAYOUT_USERINFOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_error, LAYOUT_WEBVIEWERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zipcode_search_adapter, LAYOUT_ZIPCODESEARCHADAPTER);
        // SparseIntArray keeps the later value when a key is put twice. If a resource ID were
        // listed twice, one layout would silently be routed to another layout's switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zipcode_search_pop, LAYOUT_ZIPCODESEARCHPOP);
    }

    /**
     * Called with the root view of an inflated layout and that layout's resource ID. It returns a
     * new binding when the ID and tag match, null for an ID absent from INTERNAL_LAYOUT_ID_LOOKUP,
     * a RuntimeException if the view has no tag, and an IllegalArgumentException if the tag
     * belongs to something else.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An ID missing from the table comes back as 0, fails the > 0 test and falls straight
        // through to return null without touching the view, so a null view is never dereferenced
        // for a layout this mapper does not own.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here. Every known layout
            // demands one, so a root view that has no tag stops here before the switch.
            final Object tag = view.getTag();
            if(tag == null) {
                // A plain RuntimeException keeps a missing tag apart from a wrong one. A caller
                // that catches only IllegalArgumentException will not catch this case.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string through String.equals, which
            // returns false for a tag object that is not a String. Such a tag therefore also ends
            // in that case's IllegalArgumentException rather than a ClassCastException.
            switch(localizedLayoutId) {
                // Internal ID 1, reached when layoutId is R.layout.about_view. The tag must be
                // exactly "layout/about_view_0", and any other non-null tag, such as one from a
                // different layout, ends in the exception below.
                case  LAYOUT_ABOUTVIEW: {
                    if ("layout/about_view_0".equals(tag)) {
                        return new AboutViewBindingImpl(component, view);
                    }
                    // The message joins in the tag by string concatenation, which calls the tag's
                    // toString. Because null was rejected before the switch, the message never
                    // shows "null" for a missing tag.
                    throw new IllegalArgumentException("The tag for about_view is invalid. Received: " + tag);
                }
                // Internal ID 2. A root tagged "layout/account_activation_view_0" but passed with
                // this layout's ID still throws, because equals compares the whole string and a
                // shared prefix counts for nothing.
                case  LAYOUT_ACCOUNTACTIVATIONNOW: {
                    if ("layout/account_activation_now_0".equals(tag)) {
                        return new AccountActivationNowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activation_now is invalid. Received: " + tag);
                }
                // Internal ID 3, from R.layout.account_activation_success_view. On a match the
                // binding receives the caller's component and view unchanged, whatever the
                // component is.
                case  LAYOUT_ACCOUNTACTIVATIONSUCCESSVIEW: {
                    if ("layout/account_activation_success_view_0".equals(tag)) {
                        return new AccountActivationSuccessViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activation_success_view is invalid. Received: " + tag);
                }
                // Internal ID 4. The account_activation_success_view tag starts with the same
                // words but is longer, so it cannot satisfy this case and is rejected with the
                // account_activation_view message.
                case  LAYOUT_ACCOUNTACTIVATIONVIEW: {
                    if ("layout/account_activation_view_0".equals(tag)) {
                        return new AccountActivationViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activation_view is invalid. Received: " + tag);
                }
                // Internal ID 5, from R.layout.account_bind_two. A view tagged for
                // account_binding_fm, the next case, is refused here even though both names begin
                // with "account_bind".
                case  LAYOUT_ACCOUNTBINDTWO: {
                    if ("layout/account_bind_two_0".equals(tag)) {
                        return new AccountBindTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_bind_two is invalid. Received: " + tag);
                }
                // Internal ID 6. AccountBindingFmBindingImpl is built only for the tag
                // "layout/account_binding_fm_0", the same string that getLayoutId maps back to
                // R.layout.account_binding_fm.
                case  LAYOUT_ACCOUNTBINDINGFM: {
                    if ("layout/account_binding_fm_0".equals(tag)) {
                        return new AccountBindingFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_binding_fm is invalid. Received: " + tag);
                }
                // Internal ID 7, from R.layout.add_commodity. A match returns at once, so the
                // throw after the if runs only when the tag differs.
                case  LAYOUT_ADDCOMMODITY: {
                    if ("layout/add_commodity_0".equals(tag)) {
                        return new AddCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_commodity is invalid. Received: " + tag);
                }
                // Internal ID 8. address_item and address_view, IDs 8 and 9, differ only in their
                // last word, and each case accepts only its own tag.
                case  LAYOUT_ADDRESSITEM: {
                    if ("layout/address_item_0".equals(tag)) {
                        return new AddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
                }
                // Internal ID 9, from R.layout.address_view. A view tagged "layout/address_item_0"
                // arriving with this ID produces "The tag for address_view is invalid. Received:
                // layout/address_item_0".
                case  LAYOUT_ADDRESSVIEW: {
                    if ("layout/address_view_0".equals(tag)) {
                        return new AddressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_view is invalid. Received: " + tag);
                }
                // Internal ID 10. The comparison is case-sensitive, so "layout/Advert_image_0" is
                // rejected just like an unrelated tag.
                case  LAYOUT_ADVERTIMAGE: {
                    if ("layout/advert_image_0".equals(tag)) {
                        return new AdvertImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advert_image is invalid. Received: " + tag);
                }
                // Internal ID 11, from R.layout.bank_item_view. The method's declared return type
                // is ViewDataBinding, so a caller needs a cast to reach members specific to this
                // layout's binding.
                case  LAYOUT_BANKITEMVIEW: {
                    if ("layout/bank_item_view_0".equals(tag)) {
                        return new BankItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bank_item_view is invalid. Received: " + tag);
                }
                // Internal ID 12. bind_login_fm is matched by its full tag string, and a view
                // whose tag is an Integer or any other non-String object fails equals and reaches
                // the throw.
                case  LAYOUT_BINDLOGINFM: {
                    if ("layout/bind_login_fm_0".equals(tag)) {
                        return new BindLoginFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_login_fm is invalid. Received: " + tag);
                }
                // Internal ID 13, from R.layout.blueth_device_fm. The expected tag keeps the
                // layout name's own spelling, and a tag for bluetooth_device_item, the next
                // layout, does not match it.
                case  LAYOUT_BLUETHDEVICEFM: {
                    if ("layout/blueth_device_fm_0".equals(tag)) {
                        return new BluethDeviceFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for blueth_device_fm is invalid. Received: " + tag);
                }
                // Internal ID 14. bluetooth_device_item and bluetooth_device_setting share a
                // prefix but hold IDs 14 and 15, each with a separate expected tag.
                case  LAYOUT_BLUETOOTHDEVICEITEM: {
                    if ("layout/bluetooth_device_item_0".equals(tag)) {
                        return new BluetoothDeviceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bluetooth_device_item is invalid. Received: " + tag);
                }
                // Internal ID 15, from R.layout.bluetooth_device_setting. On a mismatch the
                // message names bluetooth_device_setting and prints the received tag through its
                // toString.
                case  LAYOUT_BLUETOOTHDEVICESETTING: {
                    if ("layout/bluetooth_device_setting_0".equals(tag)) {
                        return new BluetoothDeviceSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bluetooth_device_setting is invalid. Received: " + tag);
                }
                // Internal ID 16. A new CandidatesFragmentBindingImpl is created on every matching
                // call, so two calls with the same view return two distinct binding objects.
                case  LAYOUT_CANDIDATESFRAGMENT: {
                    if ("layout/candidates_fragment_0".equals(tag)) {
                        return new CandidatesFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for candidates_fragment is invalid. Received: " + tag);
                }
                // Internal ID 17, from R.layout.capture. Because equals compares whole strings,
                // "layout/capture_item_0", which belongs to ID 18, is not mistaken for
                // "layout/capture_0".
                case  LAYOUT_CAPTURE: {
                    if ("layout/capture_0".equals(tag)) {
                        return new CaptureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capture is invalid. Received: " + tag);
                }
                // Internal ID 18. Only "layout/capture_item_0" builds CaptureItemBindingImpl, and
                // the capture layout's shorter tag throws here.
                case  LAYOUT_CAPTUREITEM: {
                    if ("layout/capture_item_0".equals(tag)) {
                        return new CaptureItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capture_item is invalid. Received: " + tag);
                }
                // Internal ID 19, from R.layout.choice_view. The throw sits inside the case block,
                // so the switch needs no break: control never falls through into the next case.
                case  LAYOUT_CHOICEVIEW: {
                    if ("layout/choice_view_0".equals(tag)) {
                        return new ChoiceViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for choice_view is invalid. Received: " + tag);
                }
                // Internal ID 20. chose_address_item, chose_info_view and chose_popu_view take IDs
                // 20 to 22 in name order, each with its own tag.
                case  LAYOUT_CHOSEADDRESSITEM: {
                    if ("layout/chose_address_item_0".equals(tag)) {
                        return new ChoseAddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chose_address_item is invalid. Received: " + tag);
                }
                // Internal ID 21, from R.layout.chose_info_view. A mismatched tag throws an
                // IllegalArgumentException naming chose_info_view, that is, the layout ID the
                // caller supplied rather than the layout the view really came from.
                case  LAYOUT_CHOSEINFOVIEW: {
                    if ("layout/chose_info_view_0".equals(tag)) {
                        return new ChoseInfoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chose_info_view is invalid. Received: " + tag);
                }
                // Internal ID 22. ChosePopuViewBindingImpl is built fresh, with nothing cached,
                // each time the tag "layout/chose_popu_view_0" is seen.
                case  LAYOUT_CHOSEPOPUVIEW: {
                    if ("layout/chose_popu_view_0".equals(tag)) {
                        return new ChosePopuViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chose_popu_view is invalid. Received: " + tag);
                }
                // Internal ID 23, from R.layout.city. "layout/city_0" is the shortest tag in the
                // city group, and none of the longer city_ tags equals it.
                case  LAYOUT_CITY: {
                    if ("layout/city_0".equals(tag)) {
                        return new CityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for city is invalid. Received: " + tag);
                }
                // Internal ID 24. city_choose_view's tag is checked here, so a view inflated from
                // city_float and passed with this ID is refused with the city_choose_view message.
                case  LAYOUT_CITYCHOOSEVIEW: {
                    if ("layout/city_choose_view_0".equals(tag)) {
                        return new CityChooseViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for city_choose_view is invalid. Received: " + tag);
                }
                // Internal ID 25, from R.layout.city_float. A mismatch yields "The tag for
                // city_float is invalid. Received: " followed by the tag's text.
                case  LAYOUT_CITYFLOAT: {
                    if ("layout/city_float_0".equals(tag)) {
                        return new CityFloatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for city_float is invalid. Received: " + tag);
                }
                // Internal ID 26. city_item is the last of the four city layouts, numbered 23 to
                // 26, and it accepts only "layout/city_item_0".
                case  LAYOUT_CITYITEM: {
                    if ("layout/city_item_0".equals(tag)) {
                        return new CityItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for city_item is invalid. Received: " + tag);
                }
                // Internal ID 27, from R.layout.close_account_view. As in every case, a null tag
                // never gets here because it was rejected before the switch.
                case  LAYOUT_CLOSEACCOUNTVIEW: {
                    if ("layout/close_account_view_0".equals(tag)) {
                        return new CloseAccountViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for close_account_view is invalid. Received: " + tag);
                }
                // Internal ID 28. The cod_ layouts run from 28 to 41; cod_account_item_view is the
                // first of them and is matched only by its own tag.
                case  LAYOUT_CODACCOUNTITEMVIEW: {
                    if ("layout/cod_account_item_view_0".equals(tag)) {
                        return new CodAccountItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_account_item_view is invalid. Received: " + tag);
                }
                // Internal ID 29, from R.layout.cod_account_manage_view. A view tagged for
                // cod_account_item_view, ID 28, fails here despite the shared cod_account_ prefix.
                case  LAYOUT_CODACCOUNTMANAGEVIEW: {
                    if ("layout/cod_account_manage_view_0".equals(tag)) {
                        return new CodAccountManageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_account_manage_view is invalid. Received: " + tag);
                }
                // Internal ID 30. CodChartBindingImpl is built from the caller's view exactly as
                // passed; the tag comparison is the only check that the view came from this
                // layout.
                case  LAYOUT_CODCHART: {
                    if ("layout/cod_chart_0".equals(tag)) {
                        return new CodChartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_chart is invalid. Received: " + tag);
                }
                // Internal ID 31, from R.layout.cod_contain. The tag "layout/cod_contain_0"
                // returns a binding, while "layout/cod_chart_0" throws: a neighbouring ID does not
                // loosen the comparison.
                case  LAYOUT_CODCONTAIN: {
                    if ("layout/cod_contain_0".equals(tag)) {
                        return new CodContainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_contain is invalid. Received: " + tag);
                }
                // Internal ID 32. cod_credit_adapter, cod_credit_detail_view and cod_credit_view
                // occupy 32 to 34, and each demands its exact tag.
                case  LAYOUT_CODCREDITADAPTER: {
                    if ("layout/cod_credit_adapter_0".equals(tag)) {
                        return new CodCreditAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_credit_adapter is invalid. Received: " + tag);
                }
                // Internal ID 33, from R.layout.cod_credit_detail_view. The constructor runs only
                // after the tag comparison succeeds, so a bad tag constructs nothing.
                case  LAYOUT_CODCREDITDETAILVIEW: {
                    if ("layout/cod_credit_detail_view_0".equals(tag)) {
                        return new CodCreditDetailViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_credit_detail_view is invalid. Received: " + tag);
                }
                // Internal ID 34. cod_credit_view sorts after cod_credit_detail_view, which is why
                // it has the higher number; the switch itself depends only on the numbers being
                // distinct.
                case  LAYOUT_CODCREDITVIEW: {
                    if ("layout/cod_credit_view_0".equals(tag)) {
                        return new CodCreditViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_credit_view is invalid. Received: " + tag);
                }
                // Internal ID 35, from R.layout.cod_day_payback. Its tag begins the same way as
                // cod_day_payback_adapter's, yet equals rejects the longer one here.
                case  LAYOUT_CODDAYPAYBACK: {
                    if ("layout/cod_day_payback_0".equals(tag)) {
                        return new CodDayPaybackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_day_payback is invalid. Received: " + tag);
                }
                // Internal ID 36. Only "layout/cod_day_payback_adapter_0" builds
                // CodDayPaybackAdapterBindingImpl; "layout/cod_day_payback_0" ends in the throw.
                case  LAYOUT_CODDAYPAYBACKADAPTER: {
                    if ("layout/cod_day_payback_adapter_0".equals(tag)) {
                        return new CodDayPaybackAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_day_payback_adapter is invalid. Received: " + tag);
                }
                // Internal ID 37, from R.layout.cod_filter_fragment. This case is separate from
                // filter_fragment at 69, and the two tags are not interchangeable.
                case  LAYOUT_CODFILTERFRAGMENT: {
                    if ("layout/cod_filter_fragment_0".equals(tag)) {
                        return new CodFilterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_filter_fragment is invalid. Received: " + tag);
                }
                // Internal ID 38. cod_month_choose_view's binding is built only for its own tag,
                // and any other string is reported with its text in the message.
                case  LAYOUT_CODMONTHCHOOSEVIEW: {
                    if ("layout/cod_month_choose_view_0".equals(tag)) {
                        return new CodMonthChooseViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_month_choose_view is invalid. Received: " + tag);
                }
                // Internal ID 39, from R.layout.cod_payback_filter_fragment. A tag for
                // cod_filter_fragment, ID 37, is refused here.
                case  LAYOUT_CODPAYBACKFILTERFRAGMENT: {
                    if ("layout/cod_payback_filter_fragment_0".equals(tag)) {
                        return new CodPaybackFilterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_payback_filter_fragment is invalid. Received: " + tag);
                }
                // Internal ID 40. cod_return_adapter and cod_return_details, 40 and 41, close the
                // cod_ block, each with its own tag check.
                case  LAYOUT_CODRETURNADAPTER: {
                    if ("layout/cod_return_adapter_0".equals(tag)) {
                        return new CodReturnAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_return_adapter is invalid. Received: " + tag);
                }
                // Internal ID 41, from R.layout.cod_return_details. CodReturnDetailsBindingImpl is
                // handed back as a ViewDataBinding, so callers cast it to reach its own members.
                case  LAYOUT_CODRETURNDETAILS: {
                    if ("layout/cod_return_details_0".equals(tag)) {
                        return new CodReturnDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cod_return_details is invalid. Received: " + tag);
                }
                // Internal ID 42. complaint opens the complaint layouts, numbered 42 to 46, and
                // "layout/complaint_0" is the only tag accepted here.
                case  LAYOUT_COMPLAINT: {
                    if ("layout/complaint_0".equals(tag)) {
                        return new ComplaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complaint is invalid. Received: " + tag);
                }
                // Internal ID 43, from R.layout.complaint_main. A view carrying
                // "layout/complaint_0" throws here, which shows that the caller's layout ID picks
                // the case and the tag only confirms it.
                case  LAYOUT_COMPLAINTMAIN: {
                    if ("layout/complaint_main_0".equals(tag)) {
                        return new ComplaintMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complaint_main is invalid. Received: " + tag);
                }
                // Internal ID 44. complaint_query is separate from complaint_query_result at 45,
                // and only the shorter tag matches here.
                case  LAYOUT_COMPLAINTQUERY: {
                    if ("layout/complaint_query_0".equals(tag)) {
                        return new ComplaintQueryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complaint_query is invalid. Received: " + tag);
                }
                // Internal ID 45, from R.layout.complaint_query_result. Returning inside the if
                // means the throw that follows is skipped on success.
                case  LAYOUT_COMPLAINTQUERYRESULT: {
                    if ("layout/complaint_query_result_0".equals(tag)) {
                        return new ComplaintQueryResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complaint_query_result is invalid. Received: " + tag);
                }
                // Internal ID 46. ComplaintSubmitBindingImpl receives the component exactly as
                // given, so the caller decides which component the binding sees.
                case  LAYOUT_COMPLAINTSUBMIT: {
                    if ("layout/complaint_submit_0".equals(tag)) {
                        return new ComplaintSubmitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complaint_submit is invalid. Received: " + tag);
                }
                // Internal ID 47, from R.layout.complete_userinfo_fm. The tag keeps "userinfo" as
                // one word, as in the layout name, so a split spelling does not match.
                case  LAYOUT_COMPLETEUSERINFOFM: {
                    if ("layout/complete_userinfo_fm_0".equals(tag)) {
                        return new CompleteUserinfoFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for complete_userinfo_fm is invalid. Received: " + tag);
                }
                // Internal ID 48. coupon_detail, coupon_item, coupon_view and couponlist_view take
                // 48 to 51, each with a separate tag.
                case  LAYOUT_COUPONDETAIL: {
                    if ("layout/coupon_detail_0".equals(tag)) {
                        return new CouponDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_detail is invalid. Received: " + tag);
                }
                // Internal ID 49, from R.layout.coupon_item. A coupon_detail tag passed with this
                // ID fails the comparison and throws.
                case  LAYOUT_COUPONITEM: {
                    if ("layout/coupon_item_0".equals(tag)) {
                        return new CouponItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
                }
                // Internal ID 50. coupon_view's tag is checked here, and the similar
                // couponlist_view tag belongs to the next case.
                case  LAYOUT_COUPONVIEW: {
                    if ("layout/coupon_view_0".equals(tag)) {
                        return new CouponViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_view is invalid. Received: " + tag);
                }
                // Internal ID 51, from R.layout.couponlist_view. "layout/coupon_view_0" and
                // "layout/couponlist_view_0" differ by four characters, but both are compared in
                // full.
                case  LAYOUT_COUPONLISTVIEW: {
                    if ("layout/couponlist_view_0".equals(tag)) {
                        return new CouponlistViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for couponlist_view is invalid. Received: " + tag);
                }
                // Internal ID 52. create_address_view has its own case apart from
                // step_create_address_view at 157, whose tag would be rejected here.
                case  LAYOUT_CREATEADDRESSVIEW: {
                    if ("layout/create_address_view_0".equals(tag)) {
                        return new CreateAddressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for create_address_view is invalid. Received: " + tag);
                }
                // Internal ID 53, from R.layout.crop_fragment. On a tag match
                // CropFragmentBindingImpl is built once and returned with no further checks.
                case  LAYOUT_CROPFRAGMENT: {
                    if ("layout/crop_fragment_0".equals(tag)) {
                        return new CropFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for crop_fragment is invalid. Received: " + tag);
                }
                // Internal ID 54. delivery_result_view and delivery_view, 54 and 55, are told
                // apart only by their full tags.
                case  LAYOUT_DELIVERYRESULTVIEW: {
                    if ("layout/delivery_result_view_0".equals(tag)) {
                        return new DeliveryResultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delivery_result_view is invalid. Received: " + tag);
                }
                // Internal ID 55, from R.layout.delivery_view. A tag of
                // "layout/delivery_result_view_0" here throws, because the case follows the
                // caller's layout ID.
                case  LAYOUT_DELIVERYVIEW: {
                    if ("layout/delivery_view_0".equals(tag)) {
                        return new DeliveryViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delivery_view is invalid. Received: " + tag);
                }
                // Internal ID 56. The dialog_ layouts start here, and dialog_complaint_success
                // accepts only "layout/dialog_complaint_success_0".
                case  LAYOUT_DIALOGCOMPLAINTSUCCESS: {
                    if ("layout/dialog_complaint_success_0".equals(tag)) {
                        return new DialogComplaintSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_complaint_success is invalid. Received: " + tag);
                }
                // Internal ID 57, from R.layout.dialog_phone_number_completion. On a mismatch the
                // message names dialog_phone_number_completion and appends the received tag.
                case  LAYOUT_DIALOGPHONENUMBERCOMPLETION: {
                    if ("layout/dialog_phone_number_completion_0".equals(tag)) {
                        return new DialogPhoneNumberCompletionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_phone_number_completion is invalid. Received: " + tag);
                }
                // Internal ID 58. email_activate_view and email_activation_view, 58 and 59, differ
                // only in the ending of one word, and each case takes only its own tag.
                case  LAYOUT_EMAILACTIVATEVIEW: {
                    if ("layout/email_activate_view_0".equals(tag)) {
                        return new EmailActivateViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for email_activate_view is invalid. Received: " + tag);
                }
                // Internal ID 59, from R.layout.email_activation_view. An email_activate_view tag
                // passed with this ID throws instead of building the wrong binding.
                case  LAYOUT_EMAILACTIVATIONVIEW: {
                    if ("layout/email_activation_view_0".equals(tag)) {
                        return new EmailActivationViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for email_activation_view is invalid. Received: " + tag);
                }
                // Internal ID 60. express_association_guide begins the express_ layouts, 60 to 64,
                // each checked by its exact tag.
                case  LAYOUT_EXPRESSASSOCIATIONGUIDE: {
                    if ("layout/express_association_guide_0".equals(tag)) {
                        return new ExpressAssociationGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_association_guide is invalid. Received: " + tag);
                }
                // Internal ID 61, from R.layout.express_detail_item.
                // "layout/express_detail_view_0" does not satisfy this case, though only the last
                // word differs.
                case  LAYOUT_EXPRESSDETAILITEM: {
                    if ("layout/express_detail_item_0".equals(tag)) {
                        return new ExpressDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_detail_item is invalid. Received: " + tag);
                }
                // Internal ID 62. ExpressDetailViewBindingImpl is created only for the
                // express_detail_view string; the item variant at 61 throws here.
                case  LAYOUT_EXPRESSDETAILVIEW: {
                    if ("layout/express_detail_view_0".equals(tag)) {
                        return new ExpressDetailViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_detail_view is invalid. Received: " + tag);
                }
                // Internal ID 63, from R.layout.express_info. The tag is not trimmed, so
                // "layout/express_info_0" followed by a space fails the comparison.
                case  LAYOUT_EXPRESSINFO: {
                    if ("layout/express_info_0".equals(tag)) {
                        return new ExpressInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_info is invalid. Received: " + tag);
                }
                // Internal ID 64. express_view closes the express_ group, and item_express at 91
                // is a separate layout with its own tag.
                case  LAYOUT_EXPRESSVIEW: {
                    if ("layout/express_view_0".equals(tag)) {
                        return new ExpressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_view is invalid. Received: " + tag);
                }
                // Internal ID 65, from R.layout.feedback_detail_item. The feedback layouts take 65
                // to 68, with item_feedback separately at 92.
                case  LAYOUT_FEEDBACKDETAILITEM: {
                    if ("layout/feedback_detail_item_0".equals(tag)) {
                        return new FeedbackDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_detail_item is invalid. Received: " + tag);
                }
                // Internal ID 66. A feedback_detail_item tag arriving at this case throws, and the
                // message names feedback_detail_view.
                case  LAYOUT_FEEDBACKDETAILVIEW: {
                    if ("layout/feedback_detail_view_0".equals(tag)) {
                        return new FeedbackDetailViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_detail_view is invalid. Received: " + tag);
                }
                // Internal ID 67, from R.layout.feedback_record_view. The binding is built on this
                // exact view object; the code passes no child view and makes no copy.
                case  LAYOUT_FEEDBACKRECORDVIEW: {
                    if ("layout/feedback_record_view_0".equals(tag)) {
                        return new FeedbackRecordViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_record_view is invalid. Received: " + tag);
                }
                // Internal ID 68. feedback_view's tag is "layout/feedback_view_0", and none of the
                // longer feedback tags equals it.
                case  LAYOUT_FEEDBACKVIEW: {
                    if ("layout/feedback_view_0".equals(tag)) {
                        return new FeedbackViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_view is invalid. Received: " + tag);
                }
                // Internal ID 69, from R.layout.filter_fragment. cod_filter_fragment and
                // cod_payback_filter_fragment end with the same words but go through other cases.
                case  LAYOUT_FILTERFRAGMENT: {
                    if ("layout/filter_fragment_0".equals(tag)) {
                        return new FilterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
                }
                // Internal ID 70. filter_view is matched on its own, apart from filter_fragment at
                // 69, whose tag fails here.
                case  LAYOUT_FILTERVIEW: {
                    if ("layout/filter_view_0".equals(tag)) {
                        return new FilterViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filter_view is invalid. Received: " + tag);
                }
                // Internal ID 71, from R.layout.float_appointment_time. popu_appointment_time at
                // 119 is a different layout, and its tag is rejected here.
                case  LAYOUT_FLOATAPPOINTMENTTIME: {
                    if ("layout/float_appointment_time_0".equals(tag)) {
                        return new FloatAppointmentTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_appointment_time is invalid. Received: " + tag);
                }
                // Internal ID 72. The float_ layouts run from 71 to 75, and float_city_item
                // accepts only its own tag.
                case  LAYOUT_FLOATCITYITEM: {
                    if ("layout/float_city_item_0".equals(tag)) {
                        return new FloatCityItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_city_item is invalid. Received: " + tag);
                }
                // Internal ID 73, from R.layout.float_cod_item. The switch reaches this block by
                // an integer comparison, so no string work happens before the single equals call.
                case  LAYOUT_FLOATCODITEM: {
                    if ("layout/float_cod_item_0".equals(tag)) {
                        return new FloatCodItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_cod_item is invalid. Received: " + tag);
                }
                // Internal ID 74. float_delivery and delivery_view are unrelated cases, and a
                // delivery_view tag fails here.
                case  LAYOUT_FLOATDELIVERY: {
                    if ("layout/float_delivery_0".equals(tag)) {
                        return new FloatDeliveryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_delivery is invalid. Received: " + tag);
                }
                // Internal ID 75, from R.layout.float_fragment. On a mismatch the
                // IllegalArgumentException leaves getDataBinder uncaught and reaches the caller.
                case  LAYOUT_FLOATFRAGMENT: {
                    if ("layout/float_fragment_0".equals(tag)) {
                        return new FloatFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for float_fragment is invalid. Received: " + tag);
                }
                // Internal ID 76. goods_declaration and goods_detail, 76 and 77, share a prefix
                // but not a tag.
                case  LAYOUT_GOODSDECLARATION: {
                    if ("layout/goods_declaration_0".equals(tag)) {
                        return new GoodsDeclarationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_declaration is invalid. Received: " + tag);
                }
                // Internal ID 77, from R.layout.goods_detail. A goods_declaration tag arriving
                // here is reported as invalid for goods_detail.
                case  LAYOUT_GOODSDETAIL: {
                    if ("layout/goods_detail_0".equals(tag)) {
                        return new GoodsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_detail is invalid. Received: " + tag);
                }
                // Internal ID 78. head_img_fragment's tag must match exactly, including every
                // underscore between the words.
                case  LAYOUT_HEADIMGFRAGMENT: {
                    if ("layout/head_img_fragment_0".equals(tag)) {
                        return new HeadImgFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for head_img_fragment is invalid. Received: " + tag);
                }
                // Internal ID 79, from R.layout.home_footer_layout. The home_ layouts take 79 to
                // 83, and each is matched by one tag.
                case  LAYOUT_HOMEFOOTERLAYOUT: {
                    if ("layout/home_footer_layout_0".equals(tag)) {
                        return new HomeFooterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_footer_layout is invalid. Received: " + tag);
                }
                // Internal ID 80. home_header_layout and home_header_view, 80 and 81, are separate
                // cases with separate tags.
                case  LAYOUT_HOMEHEADERLAYOUT: {
                    if ("layout/home_header_layout_0".equals(tag)) {
                        return new HomeHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_header_layout is invalid. Received: " + tag);
                }
                // Internal ID 81, from R.layout.home_header_view. Passing a home_header_layout
                // root with this ID throws.
                case  LAYOUT_HOMEHEADERVIEW: {
                    if ("layout/home_header_view_0".equals(tag)) {
                        return new HomeHeaderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_header_view is invalid. Received: " + tag);
                }
                // Internal ID 82. HomeRvItemBindingImpl is returned for "layout/home_rv_item_0"
                // and for no other string.
                case  LAYOUT_HOMERVITEM: {
                    if ("layout/home_rv_item_0".equals(tag)) {
                        return new HomeRvItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_rv_item is invalid. Received: " + tag);
                }
                // Internal ID 83, from R.layout.home_view. "layout/home_view_0" is also the key
                // that getLayoutId turns back into R.layout.home_view.
                case  LAYOUT_HOMEVIEW: {
                    if ("layout/home_view_0".equals(tag)) {
                        return new HomeViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_view is invalid. Received: " + tag);
                }
                // Internal ID 84. image_pick, image_preview and image_view take 84 to 86, each
                // with an independent check.
                case  LAYOUT_IMAGEPICK: {
                    if ("layout/image_pick_0".equals(tag)) {
                        return new ImagePickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_pick is invalid. Received: " + tag);
                }
                // Internal ID 85, from R.layout.image_preview. An image_pick tag throws here,
                // since each case knows only its own string.
                case  LAYOUT_IMAGEPREVIEW: {
                    if ("layout/image_preview_0".equals(tag)) {
                        return new ImagePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_preview is invalid. Received: " + tag);
                }
                // Internal ID 86. The tag "layout/image_view_0" alone selects
                // ImageViewBindingImpl; print_dialog_image_view's tag does not.
                case  LAYOUT_IMAGEVIEW: {
                    if ("layout/image_view_0".equals(tag)) {
                        return new ImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_view is invalid. Received: " + tag);
                }
                // Internal ID 87, from R.layout.inquire_notice_dialog. The site_inquire layouts at
                // 150 to 152 are different cases, and their tags fail here.
                case  LAYOUT_INQUIRENOTICEDIALOG: {
                    if ("layout/inquire_notice_dialog_0".equals(tag)) {
                        return new InquireNoticeDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inquire_notice_dialog is invalid. Received: " + tag);
                }
                // Internal ID 88. The item_ layouts run from 88 to 97, and item_child_bill_codes
                // is matched only by its full tag.
                case  LAYOUT_ITEMCHILDBILLCODES: {
                    if ("layout/item_child_bill_codes_0".equals(tag)) {
                        return new ItemChildBillCodesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child_bill_codes is invalid. Received: " + tag);
                }
                // Internal ID 89, from R.layout.item_commodity. add_commodity at 7 and
                // popu_commodity at 120 have their own cases, so their tags throw here.
                case  LAYOUT_ITEMCOMMODITY: {
                    if ("layout/item_commodity_0".equals(tag)) {
                        return new ItemCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_commodity is invalid. Received: " + tag);
                }
                // Internal ID 90. item_complaint_type accepts one tag, and the complaint layouts
                // at 42 to 46 play no part here.
                case  LAYOUT_ITEMCOMPLAINTTYPE: {
                    if ("layout/item_complaint_type_0".equals(tag)) {
                        return new ItemComplaintTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_complaint_type is invalid. Received: " + tag);
                }
                // Internal ID 91, from R.layout.item_express. Here, as in every case, success
                // returns and failure throws, so control never reaches the final return null.
                case  LAYOUT_ITEMEXPRESS: {
                    if ("layout/item_express_0".equals(tag)) {
                        return new ItemExpressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_express is invalid. Received: " + tag);
                }
                // Internal ID 92. An item_feedback root must carry "layout/item_feedback_0";
                // otherwise the case reports the tag it received.
                case  LAYOUT_ITEMFEEDBACK: {
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new ItemFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                }
                // Internal ID 93, from R.layout.item_goods. goods_detail's tag, belonging to ID
                // 77, is rejected here.
                case  LAYOUT_ITEMGOODS: {
                    if ("layout/item_goods_0".equals(tag)) {
                        return new ItemGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
                }
                // Internal ID 94. item_more_ticket and more_ticket_detail, 94 and 106, are
                // separate layouts with separate tags.
                case  LAYOUT_ITEMMORETICKET: {
                    if ("layout/item_more_ticket_0".equals(tag)) {
                        return new ItemMoreTicketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_ticket is invalid. Received: " + tag);
                }
                // Internal ID 95, from R.layout.item_pending_account. popu_pending_account at 127
                // uses another tag, which fails this check.
                case  LAYOUT_ITEMPENDINGACCOUNT: {
                    if ("layout/item_pending_account_0".equals(tag)) {
                        return new ItemPendingAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_account is invalid. Received: " + tag);
                }
                // Internal ID 96. ItemQueryHistoryBindingImpl is built only for
                // "layout/item_query_history_0".
                case  LAYOUT_ITEMQUERYHISTORY: {
                    if ("layout/item_query_history_0".equals(tag)) {
                        return new ItemQueryHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_query_history is invalid. Received: " + tag);
                }
                // Internal ID 97, from R.layout.item_sub_account. sub_account at 159 and
                // sub_account_add at 160 are handled by their own cases.
                case  LAYOUT_ITEMSUBACCOUNT: {
                    if ("layout/item_sub_account_0".equals(tag)) {
                        return new ItemSubAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sub_account is invalid. Received: " + tag);
                }
                // Internal ID 98. language_item and language_setting_view, 98 and 99, differ after
                // "language_", and each checks its own tag.
                case  LAYOUT_LANGUAGEITEM: {
                    if ("layout/language_item_0".equals(tag)) {
                        return new LanguageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
                }
                // Internal ID 99, from R.layout.language_setting_view. A language_item tag passed
                // with this ID throws.
                case  LAYOUT_LANGUAGESETTINGVIEW: {
                    if ("layout/language_setting_view_0".equals(tag)) {
                        return new LanguageSettingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_setting_view is invalid. Received: " + tag);
                }
                // Internal ID 100, from R.layout.login. "layout/login_0" is one of the short tags,
                // and bind_login_fm's tag at 12 does not match it.
                case  LAYOUT_LOGIN: {
                    if ("layout/login_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
                }
                // Internal ID 101. main's tag is "layout/main_0", and a root from any other layout
                // passed with this ID is refused.
                case  LAYOUT_MAIN: {
                    if ("layout/main_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
                }
                // Internal ID 102, from R.layout.manager_address_view. The other address layouts,
                // at 8, 9, 52 and 157, each have their own case.
                case  LAYOUT_MANAGERADDRESSVIEW: {
                    if ("layout/manager_address_view_0".equals(tag)) {
                        return new ManagerAddressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for manager_address_view is invalid. Received: " + tag);
                }
                // Internal ID 103. map_alert, map_chose_fragment and map_view take 103 to 105 and
                // never accept one another's tags.
                case  LAYOUT_MAPALERT: {
                    if ("layout/map_alert_0".equals(tag)) {
                        return new MapAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_alert is invalid. Received: " + tag);
                }
                // Internal ID 104, from R.layout.map_chose_fragment. The tag keeps the layout
                // name's spelling exactly, so only that string matches.
                case  LAYOUT_MAPCHOSEFRAGMENT: {
                    if ("layout/map_chose_fragment_0".equals(tag)) {
                        return new MapChoseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_chose_fragment is invalid. Received: " + tag);
                }
                // Internal ID 105. MapViewBindingImpl is built for "layout/map_view_0" only, and
                // map_alert's tag throws here.
                case  LAYOUT_MAPVIEW: {
                    if ("layout/map_view_0".equals(tag)) {
                        return new MapViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map_view is invalid. Received: " + tag);
                }
                // Internal ID 106, from R.layout.more_ticket_detail. item_more_ticket's tag, from
                // ID 94, throws here.
                case  LAYOUT_MORETICKETDETAIL: {
                    if ("layout/more_ticket_detail_0".equals(tag)) {
                        return new MoreTicketDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_ticket_detail is invalid. Received: " + tag);
                }
                // Internal ID 107. my_express_view is separate from express_view at 64, and their
                // tags are not interchangeable.
                case  LAYOUT_MYEXPRESSVIEW: {
                    if ("layout/my_express_view_0".equals(tag)) {
                        return new MyExpressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_express_view is invalid. Received: " + tag);
                }
                // Internal ID 108, from R.layout.new_account_view. The new_ layouts take 108 to
                // 112, each with its own expected tag.
                case  LAYOUT_NEWACCOUNTVIEW: {
                    if ("layout/new_account_view_0".equals(tag)) {
                        return new NewAccountViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_account_view is invalid. Received: " + tag);
                }
                // Internal ID 109. A new_address_chose_view root must carry exactly that layout's
                // tag to get NewAddressChoseViewBindingImpl.
                case  LAYOUT_NEWADDRESSCHOSEVIEW: {
                    if ("layout/new_address_chose_view_0".equals(tag)) {
                        return new NewAddressChoseViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_address_chose_view is invalid. Received: " + tag);
                }
                // Internal ID 110, from R.layout.new_retrieve_fm. The tag for new_retrieve_two_fm,
                // ID 111, is longer and fails here.
                case  LAYOUT_NEWRETRIEVEFM: {
                    if ("layout/new_retrieve_fm_0".equals(tag)) {
                        return new NewRetrieveFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_retrieve_fm is invalid. Received: " + tag);
                }
                // Internal ID 111. new_retrieve_two_fm is matched only by its own string, never by
                // new_retrieve_fm's.
                case  LAYOUT_NEWRETRIEVETWOFM: {
                    if ("layout/new_retrieve_two_fm_0".equals(tag)) {
                        return new NewRetrieveTwoFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_retrieve_two_fm is invalid. Received: " + tag);
                }
                // Internal ID 112, from R.layout.new_user_dialog. A normal_dialog tag passed with
                // this ID throws.
                case  LAYOUT_NEWUSERDIALOG: {
                    if ("layout/new_user_dialog_0".equals(tag)) {
                        return new NewUserDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_user_dialog is invalid. Received: " + tag);
                }
                // Internal ID 113. NormalDialogBindingImpl is returned only when the view's tag is
                // "layout/normal_dialog_0".
                case  LAYOUT_NORMALDIALOG: {
                    if ("layout/normal_dialog_0".equals(tag)) {
                        return new NormalDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for normal_dialog is invalid. Received: " + tag);
                }
                // Internal ID 114, from R.layout.package_service_view. popu_package_service at 125
                // and its info variant at 126 are different cases.
                case  LAYOUT_PACKAGESERVICEVIEW: {
                    if ("layout/package_service_view_0".equals(tag)) {
                        return new PackageServiceViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for package_service_view is invalid. Received: " + tag);
                }
                // Internal ID 115. parse_dialog accepts one tag, and a mismatch is reported
                // through the tag's toString.
                case  LAYOUT_PARSEDIALOG: {
                    if ("layout/parse_dialog_0".equals(tag)) {
                        return new ParseDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parse_dialog is invalid. Received: " + tag);
                }
                // Internal ID 116, from R.layout.password_manage_view. setting_pwd_fm at 148 has
                // its own case and its own tag.
                case  LAYOUT_PASSWORDMANAGEVIEW: {
                    if ("layout/password_manage_view_0".equals(tag)) {
                        return new PasswordManageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for password_manage_view is invalid. Received: " + tag);
                }
                // Internal ID 117. phone_activate_view and phone_activation_view, 117 and 118,
                // differ only in the ending of one word and are checked separately.
                case  LAYOUT_PHONEACTIVATEVIEW: {
                    if ("layout/phone_activate_view_0".equals(tag)) {
                        return new PhoneActivateViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_activate_view is invalid. Received: " + tag);
                }
                // Internal ID 118, from R.layout.phone_activation_view. A phone_activate_view tag
                // passed with this ID throws instead of building the wrong binding.
                case  LAYOUT_PHONEACTIVATIONVIEW: {
                    if ("layout/phone_activation_view_0".equals(tag)) {
                        return new PhoneActivationViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_activation_view is invalid. Received: " + tag);
                }
                // Internal ID 119. The popu_ layouts span 119 to 129, and popu_appointment_time is
                // matched only by its own tag.
                case  LAYOUT_POPUAPPOINTMENTTIME: {
                    if ("layout/popu_appointment_time_0".equals(tag)) {
                        return new PopuAppointmentTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_appointment_time is invalid. Received: " + tag);
                }
                // Internal ID 120, from R.layout.popu_commodity. Passing an item_commodity root
                // with this ID fails the comparison.
                case  LAYOUT_POPUCOMMODITY: {
                    if ("layout/popu_commodity_0".equals(tag)) {
                        return new PopuCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_commodity is invalid. Received: " + tag);
                }
                // Internal ID 121. PopuDeliveryWayBindingImpl is created for
                // "layout/popu_delivery_way_0" and for nothing else.
                case  LAYOUT_POPUDELIVERYWAY: {
                    if ("layout/popu_delivery_way_0".equals(tag)) {
                        return new PopuDeliveryWayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_delivery_way is invalid. Received: " + tag);
                }
                // Internal ID 122, from R.layout.popu_goods_info. The goods_detail and item_goods
                // tags fail here.
                case  LAYOUT_POPUGOODSINFO: {
                    if ("layout/popu_goods_info_0".equals(tag)) {
                        return new PopuGoodsInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_goods_info is invalid. Received: " + tag);
                }
                // Internal ID 123. The tag keeps the layout name's spelling unchanged, so only
                // that exact string matches.
                case  LAYOUT_POPULIENCETYPE: {
                    if ("layout/popu_lience_type_0".equals(tag)) {
                        return new PopuLienceTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_lience_type is invalid. Received: " + tag);
                }
                // Internal ID 124, from R.layout.popu_note. popu_remarks at 129 is a different
                // layout, and its tag throws here.
                case  LAYOUT_POPUNOTE: {
                    if ("layout/popu_note_0".equals(tag)) {
                        return new PopuNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_note is invalid. Received: " + tag);
                }
                // Internal ID 125. popu_package_service's tag begins the same way as
                // popu_package_service_info's, yet only the shorter one is accepted here.
                case  LAYOUT_POPUPACKAGESERVICE: {
                    if ("layout/popu_package_service_0".equals(tag)) {
                        return new PopuPackageServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_package_service is invalid. Received: " + tag);
                }
                // Internal ID 126, from R.layout.popu_package_service_info. The shorter
                // popu_package_service tag is rejected here.
                case  LAYOUT_POPUPACKAGESERVICEINFO: {
                    if ("layout/popu_package_service_info_0".equals(tag)) {
                        return new PopuPackageServiceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_package_service_info is invalid. Received: " + tag);
                }
                // Internal ID 127. PopuPendingAccountBindingImpl needs the exact tag
                // "layout/popu_pending_account_0".
                case  LAYOUT_POPUPENDINGACCOUNT: {
                    if ("layout/popu_pending_account_0".equals(tag)) {
                        return new PopuPendingAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_pending_account is invalid. Received: " + tag);
                }
                // Internal ID 128, from R.layout.popu_pieces_service_info.
                // popu_package_service_info at 126 ends with the same words but is another case.
                case  LAYOUT_POPUPIECESSERVICEINFO: {
                    if ("layout/popu_pieces_service_info_0".equals(tag)) {
                        return new PopuPiecesServiceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_pieces_service_info is invalid. Received: " + tag);
                }
                // Internal ID 129. popu_remarks closes the popu_ block, and a mismatched tag is
                // reported under this layout's name.
                case  LAYOUT_POPUREMARKS: {
                    if ("layout/popu_remarks_0".equals(tag)) {
                        return new PopuRemarksBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popu_remarks is invalid. Received: " + tag);
                }
                // Internal ID 130, from R.layout.print_contain. The print_ layouts take 130 to
                // 136, each checked by its full tag.
                case  LAYOUT_PRINTCONTAIN: {
                    if ("layout/print_contain_0".equals(tag)) {
                        return new PrintContainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_contain is invalid. Received: " + tag);
                }
                // Internal ID 131. print_dialog_image_view and image_view at 86 are unrelated
                // cases despite the shared words.
                case  LAYOUT_PRINTDIALOGIMAGEVIEW: {
                    if ("layout/print_dialog_image_view_0".equals(tag)) {
                        return new PrintDialogImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_dialog_image_view is invalid. Received: " + tag);
                }
                // Internal ID 132, from R.layout.print_option_view. On a mismatch the message
                // names print_option_view and the tag received.
                case  LAYOUT_PRINTOPTIONVIEW: {
                    if ("layout/print_option_view_0".equals(tag)) {
                        return new PrintOptionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_option_view is invalid. Received: " + tag);
                }
                // Internal ID 133. print_select_order_item_view and print_select_order_view, 133
                // and 134, share every word except "item".
                case  LAYOUT_PRINTSELECTORDERITEMVIEW: {
                    if ("layout/print_select_order_item_view_0".equals(tag)) {
                        return new PrintSelectOrderItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_select_order_item_view is invalid. Received: " + tag);
                }
                // Internal ID 134, from R.layout.print_select_order_view. A tag for the item
                // variant at 133 throws here.
                case  LAYOUT_PRINTSELECTORDERVIEW: {
                    if ("layout/print_select_order_view_0".equals(tag)) {
                        return new PrintSelectOrderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_select_order_view is invalid. Received: " + tag);
                }
                // Internal ID 135. print_template_item_view accepts only its own tag, not
                // print_template_view's at 136.
                case  LAYOUT_PRINTTEMPLATEITEMVIEW: {
                    if ("layout/print_template_item_view_0".equals(tag)) {
                        return new PrintTemplateItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_template_item_view is invalid. Received: " + tag);
                }
                // Internal ID 136, from R.layout.print_template_view. PrintTemplateViewBindingImpl
                // is built from the given view without checking the view's class.
                case  LAYOUT_PRINTTEMPLATEVIEW: {
                    if ("layout/print_template_view_0".equals(tag)) {
                        return new PrintTemplateViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for print_template_view is invalid. Received: " + tag);
                }
                // Internal ID 137. query_order_view's tag must match in full, and
                // print_select_order_view's tag does not.
                case  LAYOUT_QUERYORDERVIEW: {
                    if ("layout/query_order_view_0".equals(tag)) {
                        return new QueryOrderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for query_order_view is invalid. Received: " + tag);
                }
                // Internal ID 138, from R.layout.receiver_item. The binding is built only after
                // equals confirms "layout/receiver_item_0".
                case  LAYOUT_RECEIVERITEM: {
                    if ("layout/receiver_item_0".equals(tag)) {
                        return new ReceiverItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for receiver_item is invalid. Received: " + tag);
                }
                // Internal ID 139. recpt_info_item_view and recpt_track_view, 139 and 140, keep
                // the layout names' spelling in their tags.
                case  LAYOUT_RECPTINFOITEMVIEW: {
                    if ("layout/recpt_info_item_view_0".equals(tag)) {
                        return new RecptInfoItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recpt_info_item_view is invalid. Received: " + tag);
                }
                // Internal ID 140, from R.layout.recpt_track_view. A recpt_info_item_view tag
                // passed with this ID throws.
                case  LAYOUT_RECPTTRACKVIEW: {
                    if ("layout/recpt_track_view_0".equals(tag)) {
                        return new RecptTrackViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recpt_track_view is invalid. Received: " + tag);
                }
                // Internal ID 141. The register_ layouts take 141 to 143, and register_new_view
                // matches only its own tag.
                case  LAYOUT_REGISTERNEWVIEW: {
                    if ("layout/register_new_view_0".equals(tag)) {
                        return new RegisterNewViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_new_view is invalid. Received: " + tag);
                }
                // Internal ID 142, from R.layout.register_step_two_view. register_view's shorter
                // tag is refused here.
                case  LAYOUT_REGISTERSTEPTWOVIEW: {
                    if ("layout/register_step_two_view_0".equals(tag)) {
                        return new RegisterStepTwoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_step_two_view is invalid. Received: " + tag);
                }
                // Internal ID 143. RegisterViewBindingImpl is returned for
                // "layout/register_view_0" only, not for the other register_ tags.
                case  LAYOUT_REGISTERVIEW: {
                    if ("layout/register_view_0".equals(tag)) {
                        return new RegisterViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_view is invalid. Received: " + tag);
                }
                // Internal ID 144, from R.layout.retrieve_chose_view. The retrieve layouts at 110,
                // 111 and 145 are handled by their own cases.
                case  LAYOUT_RETRIEVECHOSEVIEW: {
                    if ("layout/retrieve_chose_view_0".equals(tag)) {
                        return new RetrieveChoseViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for retrieve_chose_view is invalid. Received: " + tag);
                }
                // Internal ID 145. retrieve_view and retrieve_chose_view are compared as whole
                // strings and never confused.
                case  LAYOUT_RETRIEVEVIEW: {
                    if ("layout/retrieve_view_0".equals(tag)) {
                        return new RetrieveViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for retrieve_view is invalid. Received: " + tag);
                }
                // Internal ID 146, from R.layout.rules_view. A mismatch throws
                // IllegalArgumentException, which a caller can tell apart from the
                // RuntimeException for a missing tag.
                case  LAYOUT_RULESVIEW: {
                    if ("layout/rules_view_0".equals(tag)) {
                        return new RulesViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rules_view is invalid. Received: " + tag);
                }
                // Internal ID 147. ServiceDesViewBindingImpl is created only for the
                // service_des_view tag, and package_service_view's tag fails here.
                case  LAYOUT_SERVICEDESVIEW: {
                    if ("layout/service_des_view_0".equals(tag)) {
                        return new ServiceDesViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_des_view is invalid. Received: " + tag);
                }
                // Internal ID 148, from R.layout.setting_pwd_fm. password_manage_view at 116 is a
                // separate case.
                case  LAYOUT_SETTINGPWDFM: {
                    if ("layout/setting_pwd_fm_0".equals(tag)) {
                        return new SettingPwdFmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_pwd_fm is invalid. Received: " + tag);
                }
                // Internal ID 149. signed_pic_view's tag is "layout/signed_pic_view_0"; any other
                // value throws, with that value in the message.
                case  LAYOUT_SIGNEDPICVIEW: {
                    if ("layout/signed_pic_view_0".equals(tag)) {
                        return new SignedPicViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for signed_pic_view is invalid. Received: " + tag);
                }
                // Internal ID 150, from R.layout.site_fee_inquire. The site_ layouts take 150 to
                // 156, each with its own tag.
                case  LAYOUT_SITEFEEINQUIRE: {
                    if ("layout/site_fee_inquire_0".equals(tag)) {
                        return new SiteFeeInquireBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_fee_inquire is invalid. Received: " + tag);
                }
                // Internal ID 151. site_inquire is the shorter of two similar names, and only its
                // exact tag matches here, not site_inquire_list's.
                case  LAYOUT_SITEINQUIRE: {
                    if ("layout/site_inquire_0".equals(tag)) {
                        return new SiteInquireBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_inquire is invalid. Received: " + tag);
                }
                // Internal ID 152, from R.layout.site_inquire_list. A site_inquire tag passed with
                // this ID throws.
                case  LAYOUT_SITEINQUIRELIST: {
                    if ("layout/site_inquire_list_0".equals(tag)) {
                        return new SiteInquireListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_inquire_list is invalid. Received: " + tag);
                }
                // Internal ID 153. site_place_search_detail and site_place_search_item, 153 and
                // 154, differ only in their last word.
                case  LAYOUT_SITEPLACESEARCHDETAIL: {
                    if ("layout/site_place_search_detail_0".equals(tag)) {
                        return new SitePlaceSearchDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_place_search_detail is invalid. Received: " + tag);
                }
                // Internal ID 154, from R.layout.site_place_search_item. The detail variant's tag
                // fails here.
                case  LAYOUT_SITEPLACESEARCHITEM: {
                    if ("layout/site_place_search_item_0".equals(tag)) {
                        return new SitePlaceSearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_place_search_item is invalid. Received: " + tag);
                }
                // Internal ID 155. SiteServiceMainBindingImpl is built only for
                // "layout/site_service_main_0".
                case  LAYOUT_SITESERVICEMAIN: {
                    if ("layout/site_service_main_0".equals(tag)) {
                        return new SiteServiceMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_service_main is invalid. Received: " + tag);
                }
                // Internal ID 156, from R.layout.site_warning_service. A site_service_main tag
                // passed with this ID is rejected.
                case  LAYOUT_SITEWARNINGSERVICE: {
                    if ("layout/site_warning_service_0".equals(tag)) {
                        return new SiteWarningServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_warning_service is invalid. Received: " + tag);
                }
                // Internal ID 157. step_create_address_view and create_address_view at 52 end with
                // the same words but are separate cases.
                case  LAYOUT_STEPCREATEADDRESSVIEW: {
                    if ("layout/step_create_address_view_0".equals(tag)) {
                        return new StepCreateAddressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_create_address_view is invalid. Received: " + tag);
                }
                // Internal ID 158, from R.layout.step_delivery_fragment. The delivery_view and
                // float_delivery tags throw here.
                case  LAYOUT_STEPDELIVERYFRAGMENT: {
                    if ("layout/step_delivery_fragment_0".equals(tag)) {
                        return new StepDeliveryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_delivery_fragment is invalid. Received: " + tag);
                }
                // Internal ID 159. sub_account's tag begins the same way as sub_account_add's, yet
                // equals accepts only "layout/sub_account_0".
                case  LAYOUT_SUBACCOUNT: {
                    if ("layout/sub_account_0".equals(tag)) {
                        return new SubAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_account is invalid. Received: " + tag);
                }
                // Internal ID 160, from R.layout.sub_account_add. The shorter sub_account tag is
                // refused here.
                case  LAYOUT_SUBACCOUNTADD: {
                    if ("layout/sub_account_add_0".equals(tag)) {
                        return new SubAccountAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_account_add is invalid. Received: " + tag);
                }
                // Internal ID 161. TabViewBindingImpl is built for "layout/tab_view_0" only.
                case  LAYOUT_TABVIEW: {
                    if ("layout/tab_view_0".equals(tag)) {
                        return new TabViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_view is invalid. Received: " + tag);
                }
                // Internal ID 162, from R.layout.teddy_load_more_view. The tag must contain this
                // layout's full name, with nothing shortened.
                case  LAYOUT_TEDDYLOADMOREVIEW: {
                    if ("layout/teddy_load_more_view_0".equals(tag)) {
                        return new TeddyLoadMoreViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for teddy_load_more_view is invalid. Received: " + tag);
                }
                // Internal ID 163. time_popu_view and popu_appointment_time are unrelated cases,
                // and each one's tag fails the other's check.
                case  LAYOUT_TIMEPOPUVIEW: {
                    if ("layout/time_popu_view_0".equals(tag)) {
                        return new TimePopuViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_popu_view is invalid. Received: " + tag);
                }
                // Internal ID 164, from R.layout.type_weight_item_type_layout. type_weight_view at
                // 165 has a shorter tag, which is refused here.
                case  LAYOUT_TYPEWEIGHTITEMTYPELAYOUT: {
                    if ("layout/type_weight_item_type_layout_0".equals(tag)) {
                        return new TypeWeightItemTypeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for type_weight_item_type_layout is invalid. Received: " + tag);
                }
                // Internal ID 165. TypeWeightViewBindingImpl is returned only when the tag is
                // "layout/type_weight_view_0".
                case  LAYOUT_TYPEWEIGHTVIEW: {
                    if ("layout/type_weight_view_0".equals(tag)) {
                        return new TypeWeightViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for type_weight_view is invalid. Received: " + tag);
                }
                // Internal ID 166, from R.layout.update. "layout/update_0" is matched literally,
                // with no tolerance for an extra prefix or suffix.
                case  LAYOUT_UPDATE: {
                    if ("layout/update_0".equals(tag)) {
                        return new UpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for update is invalid. Received: " + tag);
                }
                // Internal ID 167. user and user_info_view, 167 and 168, are separate cases, so
                // "layout/user_info_view_0" throws here.
                case  LAYOUT_USER: {
                    if ("layout/user_0".equals(tag)) {
                        return new UserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user is invalid. Received: " + tag);
                }
                // Internal ID 168, from R.layout.user_info_view. The short "layout/user_0" tag
                // fails here.
                case  LAYOUT_USERINFOVIEW: {
                    if ("layout/user_info_view_0".equals(tag)) {
                        return new UserInfoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_view is invalid. Received: " + tag);
                }
                // Internal ID 169. WebViewErrorBindingImpl is built only for web_view_error's tag.
                case  LAYOUT_WEBVIEWERROR: {
                    if ("layout/web_view_error_0".equals(tag)) {
                        return new WebViewErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_error is invalid. Received: " + tag);
                }
                // Internal ID 170, from R.layout.zipcode_search_adapter. zipcode_search_pop's tag,
                // belonging to ID 171, throws here.
                case  LAYOUT_ZIPCODESEARCHADAPTER: {
                    if ("layout/zipcode_search_adapter_0".equals(tag)) {
                        return new ZipcodeSearchAdapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for zipcode_search_adapter is invalid. Received: " + tag);
                }
                // Internal ID 171, the highest in use. With this last case, every internal ID from
                // 1 to 171 has exactly one case.
                case  LAYOUT_ZIPCODESEARCHPOP: {
                    if ("layout/zipcode_search_pop_0".equals(tag)) {
                        return new ZipcodeSearchPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for zipcode_search_pop is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout ID is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
        // internal ID from 1 to 171 has a case that either returns or throws.
        return null;
    }

    /**
     * Array form of the lookup, in which only the first element's tag is inspected. A null or
     * empty array returns null before the table lookup, so getTag is never called on an element
     * that is not there.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        // The same translation as the single-view form: a layout ID missing from the table gives 0
        // and skips straight to the final return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the first view must carry a tag. A null tag throws here even
            // though the switch below holds no cases.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No internal ID has a case in this switch, so for a known layout whose first view has
            // a non-null tag, control falls through to return null.
            switch(localizedLayoutId) {
            }
        }
        // Returned for every input that does not throw: null or empty arrays, layout IDs from
        // elsewhere, and tagged views of this module's layouts.
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag such as "layout/login_0" back into R.layout.login by
     * way of InnerLayoutIdLookup. A null tag and an unknown tag both yield 0, which is never a
     * valid Android resource ID, so 0 cannot be confused with a real layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get accepts a null key and would also lead to 0. Returning here first means a
        // null tag does not force InnerLayoutIdLookup to load and run its 171 puts.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static block, so the first call pays
        // for building the map and later calls do a single hash lookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 before the value is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable ID into its name through InnerBrLookup. 0 gives "_all", 1 gives
     * "viewModel", and any other value, including a negative one, gives null, because
     * SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The result may be null, and it is returned as is, so callers must allow for a missing
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list of four mapper instances on every call, one for each dependent module, so
     * the data binding library can also resolve layouts those modules define. The initial capacity
     * of 4 matches the number of add calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // Every entry is a newly constructed mapper, and the list keeps the order in which they
        // are added here. Nothing in this class reads the list back.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.thailand.print.DataBinderMapperImpl());
        result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
        result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds variable names by ID. Being a nested class, its table is built only when
     * convertBrIdToString first uses it. The capacity of 2 matches its two entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Keys are looked up exactly: convertBrIdToString(0) returns "_all", while
            // convertBrIdToString(2) finds nothing and returns null.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Inverse of the tags expected by the switch: each key is the same string getDataBinder
     * compares against, and each value is the R.layout ID that INTERNAL_LAYOUT_ID_LOOKUP accepts.
     * If a key were spelled differently from its switch case, getLayoutId and getDataBinder would
     * disagree about the same layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested capacity of 171 up to 256 buckets. At the default load
         * factor of 0.75 it resizes only past 192 entries, so the 171 puts below never trigger a
         * rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(171);

        static {
            // A round trip works like this: getLayoutId("layout/about_view_0") returns
            // R.layout.about_view, and passing that ID to getDataBinder yields internal ID 1 and,
            // with the same tag on the view, an AboutViewBindingImpl.
            sKeys.put("layout/about_view_0", com.ixvoro.android.teddyuser.R.layout.about_view);
            sKeys.put("layout/account_activation_now_0", com.ixvoro.android.teddyuser.R.layout.account_activation_now);
            sKeys.put("layout/account_activation_success_view_0", com.ixvoro.android.teddyuser.R.layout.account_activation_success_view);
            sKeys.put("layout/account_activation_view_0", com.ixvoro.android.teddyuser.R.layout.account_activation_view);
            sKeys.put("layout/account_bind_two_0", com.ixvoro.android.teddyuser.R.layout.account_bind_two);
            sKeys.put("layout/account_binding_fm_0", com.ixvoro.android.teddyuser.R.layout.account_binding_fm);
            sKeys.put("layout/add_commodity_0", com.ixvoro.android.teddyuser.R.layout.add_commodity);
            sKeys.put("layout/address_item_0", com.ixvoro.android.teddyuser.R.layout.address_item);
            sKeys.put("layout/address_view_0", com.ixvoro.android.teddyuser.R.layout.address_view);
            sKeys.put("layout/advert_image_0", com.ixvoro.android.teddyuser.R.layout.advert_image);
            sKeys.put("layout/bank_item_view_0", com.ixvoro.android.teddyuser.R.layout.bank_item_view);
            sKeys.put("layout/bind_login_fm_0", com.ixvoro.android.teddyuser.R.layout.bind_login_fm);
            sKeys.put("layout/blueth_device_fm_0", com.ixvoro.android.teddyuser.R.layout.blueth_device_fm);
            sKeys.put("layout/bluetooth_device_item_0", com.ixvoro.android.teddyuser.R.layout.bluetooth_device_item);
            sKeys.put("layout/bluetooth_device_setting_0", com.ixvoro.android.teddyuser.R.layout.bluetooth_device_setting);
            sKeys.put("layout/candidates_fragment_0", com.ixvoro.android.teddyuser.R.layout.candidates_fragment);
            sKeys.put("layout/capture_0", com.ixvoro.android.teddyuser.R.layout.capture);
            sKeys.put("layout/capture_item_0", com.ixvoro.android.teddyuser.R.layout.capture_item);
            sKeys.put("layout/choice_view_0", com.ixvoro.android.teddyuser.R.layout.choice_view);
            sKeys.put("layout/chose_address_item_0", com.ixvoro.android.teddyuser.R.layout.chose_address_item);
            sKeys.put("layout/chose_info_view_0", com.ixvoro.android.teddyuser.R.layout.chose_info_view);
            sKeys.put("layout/chose_popu_view_0", com.ixvoro.android.teddyuser.R.layout.chose_popu_view);
            sKeys.put("layout/city_0", com.ixvoro.android.teddyuser.R.layout.city);
            sKeys.put("layout/city_choose_view_0", com.ixvoro.android.teddyuser.R.layout.city_choose_view);
            sKeys.put("layout/city_float_0", com.ixvoro.android.teddyuser.R.layout.city_float);
            sKeys.put("layout/city_item_0", com.ixvoro.android.teddyuser.R.layout.city_item);
            sKeys.put("layout/close_account_view_0", com.ixvoro.android.teddyuser.R.layout.close_account_view);
            sKeys.put("layout/cod_account_item_view_0", com.ixvoro.android.teddyuser.R.layout.cod_account_item_view);
            sKeys.put("layout/cod_account_manage_view_0", com.ixvoro.android.teddyuser.R.layout.cod_account_manage_view);
            sKeys.put("layout/cod_chart_0", com.ixvoro.android.teddyuser.R.layout.cod_chart);
            sKeys.put("layout/cod_contain_0", com.ixvoro.android.teddyuser.R.layout.cod_contain);
            sKeys.put("layout/cod_credit_adapter_0", com.ixvoro.android.teddyuser.R.layout.cod_credit_adapter);
            sKeys.put("layout/cod_credit_detail_view_0", com.ixvoro.android.teddyuser.R.layout.cod_credit_detail_view);
            sKeys.put("layout/cod_credit_view_0", com.ixvoro.android.teddyuser.R.layout.cod_credit_view);
            // The cod_day_payback and cod_day_payback_adapter keys are distinct strings, so each
            // maps to its own resource ID even though one key is a prefix of the other.
            sKeys.put("layout/cod_day_payback_0", com.ixvoro.android.teddyuser.R.layout.cod_day_payback);
            sKeys.put("layout/cod_day_payback_adapter_0", com.ixvoro.android.teddyuser.R.layout.cod_day_payback_adapter);
            sKeys.put("layout/cod_filter_fragment_0", com.ixvoro.android.teddyuser.R.layout.cod_filter_fragment);
            sKeys.put("layout/cod_month_choose_view_0", com.ixvoro.android.teddyuser.R.layout.cod_month_choose_view);
            sKeys.put("layout/cod_payback_filter_fragment_0", com.ixvoro.android.teddyuser.R.layout.cod_payback_filter_fragment);
            sKeys.put("layout/cod_return_adapter_0", com.ixvoro.android.teddyuser.R.layout.cod_return_adapter);
            sKeys.put("layout/cod_return_details_0", com.ixvoro.android.teddyuser.R.layout.cod_return_details);
            sKeys.put("layout/complaint_0", com.ixvoro.android.teddyuser.R.layout.complaint);
            sKeys.put("layout/complaint_main_0", com.ixvoro.android.teddyuser.R.layout.complaint_main);
            sKeys.put("layout/complaint_query_0", com.ixvoro.android.teddyuser.R.layout.complaint_query);
            sKeys.put("layout/complaint_query_result_0", com.ixvoro.android.teddyuser.R.layout.complaint_query_result);
            sKeys.put("layout/complaint_submit_0", com.ixvoro.android.teddyuser.R.layout.complaint_submit);
            sKeys.put("layout/complete_userinfo_fm_0", com.ixvoro.android.teddyuser.R.layout.complete_userinfo_fm);
            sKeys.put("layout/coupon_detail_0", com.ixvoro.android.teddyuser.R.layout.coupon_detail);
            sKeys.put("layout/coupon_item_0", com.ixvoro.android.teddyuser.R.layout.coupon_item);
            sKeys.put("layout/coupon_view_0", com.ixvoro.android.teddyuser.R.layout.coupon_view);
            // HashMap.put replaces the value for an existing key. If two lines used the same tag
            // string, only the later resource ID would survive, and the earlier layout's tag would
            // map to the wrong layout.
            sKeys.put("layout/couponlist_view_0", com.ixvoro.android.teddyuser.R.layout.couponlist_view);
            sKeys.put("layout/create_address_view_0", com.ixvoro.android.teddyuser.R.layout.create_address_view);
            sKeys.put("layout/crop_fragment_0", com.ixvoro.android.teddyuser.R.layout.crop_fragment);
            sKeys.put("layout/delivery_result_view_0", com.ixvoro.android.teddyuser.R.layout.delivery_result_view);
            sKeys.put("layout/delivery_view_0", com.ixvoro.android.teddyuser.R.layout.delivery_view);
            sKeys.put("layout/dialog_complaint_success_0", com.ixvoro.android.teddyuser.R.layout.dialog_complaint_success);
            sKeys.put("layout/dialog_phone_number_completion_0", com.ixvoro.android.teddyuser.R.layout.dialog_phone_number_completion);
            sKeys.put("layout/email_activate_view_0", com.ixvoro.android.teddyuser.R.layout.email_activate_view);
            sKeys.put("layout/email_activation_view_0", com.ixvoro.android.teddyuser.R.layout.email_activation_view);
            sKeys.put("layout/express_association_guide_0", com.ixvoro.android.teddyuser.R.layout.express_association_guide);
            sKeys.put("layout/express_detail_item_0", com.ixvoro.android.teddyuser.R.layout.express_detail_item);
            sKeys.put("layout/express_detail_view_0", com.ixvoro.android.teddyuser.R.layout.express_detail_view);
            sKeys.put("layout/express_info_0", com.ixvoro.android.teddyuser.R.layout.express_info);
            sKeys.put("layout/express_view_0", com.ixvoro.android.teddyuser.R.layout.express_view);
            sKeys.put("layout/feedback_detail_item_0", com.ixvoro.android.teddyuser.R.layout.feedback_detail_item);
            sKeys.put("layout/feedback_detail_view_0", com.ixvoro.android.teddyuser.R.layout.feedback_detail_view);
            sKeys.put("layout/feedback_record_view_0", com.ixvoro.android.teddyuser.R.layout.feedback_record_view);
            sKeys.put("layout/feedback_view_0", com.ixvoro.android.teddyuser.R.layout.feedback_view);
            sKeys.put("layout/filter_fragment_0", com.ixvoro.android.teddyuser.R.layout.filter_fragment);
            sKeys.put("layout/filter_view_0", com.ixvoro.android.teddyuser.R.layout.filter_view);
            sKeys.put("layout/float_appointment_time_0", com.ixvoro.android.teddyuser.R.layout.float_appointment_time);
            sKeys.put("layout/float_city_item_0", com.ixvoro.android.teddyuser.R.layout.float_city_item);
            sKeys.put("layout/float_cod_item_0", com.ixvoro.android.teddyuser.R.layout.float_cod_item);
            sKeys.put("layout/float_delivery_0", com.ixvoro.android.teddyuser.R.layout.float_delivery);
            sKeys.put("layout/float_fragment_0", com.ixvoro.android.teddyuser.R.layout.float_fragment);
            sKeys.put("layout/goods_declaration_0", com.ixvoro.android.teddyuser.R.layout.goods_declaration);
            sKeys.put("layout/goods_detail_0", com.ixvoro.android.teddyuser.R.layout.goods_detail);
            sKeys.put("layout/head_img_fragment_0", com.ixvoro.android.teddyuser.R.layout.head_img_fragment);
            sKeys.put("layout/home_footer_layout_0", com.ixvoro.android.teddyuser.R.layout.home_footer_layout);
            sKeys.put("layout/home_header_layout_0", com.ixvoro.android.teddyuser.R.layout.home_header_layout);
            sKeys.put("layout/home_header_view_0", com.ixvoro.android.teddyuser.R.layout.home_header_view);
            sKeys.put("layout/home_rv_item_0", com.ixvoro.android.teddyuser.R.layout.home_rv_item);
            sKeys.put("layout/home_view_0", com.ixvoro.android.teddyuser.R.layout.home_view);
            sKeys.put("layout/image_pick_0", com.ixvoro.android.teddyuser.R.layout.image_pick);
            sKeys.put("layout/image_preview_0", com.ixvoro.android.teddyuser.R.layout.image_preview);
            sKeys.put("layout/image_view_0", com.ixvoro.android.teddyuser.R.layout.image_view);
            sKeys.put("layout/inquire_notice_dialog_0", com.ixvoro.android.teddyuser.R.layout.inquire_notice_dialog);
            sKeys.put("layout/item_child_bill_codes_0", com.ixvoro.android.teddyuser.R.layout.item_child_bill_codes);
            sKeys.put("layout/item_commodity_0", com.ixvoro.android.teddyuser.R.layout.item_commodity);
            sKeys.put("layout/item_complaint_type_0", com.ixvoro.android.teddyuser.R.layout.item_complaint_type);
            sKeys.put("layout/item_express_0", com.ixvoro.android.teddyuser.R.layout.item_express);
            sKeys.put("layout/item_feedback_0", com.ixvoro.android.teddyuser.R.layout.item_feedback);
            sKeys.put("layout/item_goods_0", com.ixvoro.android.teddyuser.R.layout.item_goods);
            sKeys.put("layout/item_more_ticket_0", com.ixvoro.android.teddyuser.R.layout.item_more_ticket);
            sKeys.put("layout/item_pending_account_0", com.ixvoro.android.teddyuser.R.layout.item_pending_account);
            sKeys.put("layout/item_query_history_0", com.ixvoro.android.teddyuser.R.layout.item_query_history);
            sKeys.put("layout/item_sub_account_0", com.ixvoro.android.teddyuser.R.layout.item_sub_account);
            sKeys.put("layout/language_item_0", com.ixvoro.android.teddyuser.R.layout.language_item);
            sKeys.put("layout/language_setting_view_0", com.ixvoro.android.teddyuser.R.layout.language_setting_view);
            // getLayoutId("layout/login_0") returns R.layout.login, which
            // INTERNAL_LAYOUT_ID_LOOKUP turns into internal ID 100.
            sKeys.put("layout/login_0", com.ixvoro.android.teddyuser.R.layout.login);
            sKeys.put("layout/main_0", com.ixvoro.android.teddyuser.R.layout.main);
            sKeys.put("layout/manager_address_view_0", com.ixvoro.android.teddyuser.R.layout.manager_address_view);
            sKeys.put("layout/map_alert_0", com.ixvoro.android.teddyuser.R.layout.map_alert);
            sKeys.put("layout/map_chose_fragment_0", com.ixvoro.android.teddyuser.R.layout.map_chose_fragment);
            sKeys.put("layout/map_view_0", com.ixvoro.android.teddyuser.R.layout.map_view);
            sKeys.put("layout/more_ticket_detail_0", com.ixvoro.android.teddyuser.R.layout.more_ticket_detail);
            sKeys.put("layout/my_express_view_0", com.ixvoro.android.teddyuser.R.layout.my_express_view);
            sKeys.put("layout/new_account_view_0", com.ixvoro.android.teddyuser.R.layout.new_account_view);
            sKeys.put("layout/new_address_chose_view_0", com.ixvoro.android.teddyuser.R.layout.new_address_chose_view);
            sKeys.put("layout/new_retrieve_fm_0", com.ixvoro.android.teddyuser.R.layout.new_retrieve_fm);
            sKeys.put("layout/new_retrieve_two_fm_0", com.ixvoro.android.teddyuser.R.layout.new_retrieve_two_fm);
            sKeys.put("layout/new_user_dialog_0", com.ixvoro.android.teddyuser.R.layout.new_user_dialog);
            sKeys.put("layout/normal_dialog_0", com.ixvoro.android.teddyuser.R.layout.normal_dialog);
            sKeys.put("layout/package_service_view_0", com.ixvoro.android.teddyuser.R.layout.package_service_view);
            sKeys.put("layout/parse_dialog_0", com.ixvoro.android.teddyuser.R.layout.parse_dialog);
            sKeys.put("layout/password_manage_view_0", com.ixvoro.android.teddyuser.R.layout.password_manage_view);
            sKeys.put("layout/phone_activate_view_0", com.ixvoro.android.teddyuser.R.layout.phone_activate_view);
            sKeys.put("layout/phone_activation_view_0", com.ixvoro.android.teddyuser.R.layout.phone_activation_view);
            sKeys.put("layout/popu_appointment_time_0", com.ixvoro.android.teddyuser.R.layout.popu_appointment_time);
            sKeys.put("layout/popu_commodity_0", com.ixvoro.android.teddyuser.R.layout.popu_commodity);
            sKeys.put("layout/popu_delivery_way_0", com.ixvoro.android.teddyuser.R.layout.popu_delivery_way);
            sKeys.put("layout/popu_goods_info_0", com.ixvoro.android.teddyuser.R.layout.popu_goods_info);
            sKeys.put("layout/popu_lience_type_0", com.ixvoro.android.teddyuser.R.layout.popu_lience_type);
            sKeys.put("layout/popu_note_0", com.ixvoro.android.teddyuser.R.layout.popu_note);
            sKeys.put("layout/popu_package_service_0", com.ixvoro.android.teddyuser.R.layout.popu_package_service);
            sKeys.put("layout/popu_package_service_info_0", com.ixvoro.android.teddyuser.R.layout.popu_package_service_info);
            sKeys.put("layout/popu_pending_account_0", com.ixvoro.android.teddyuser.R.layout.popu_pending_account);
            sKeys.put("layout/popu_pieces_service_info_0", com.ixvoro.android.teddyuser.R.layout.popu_pieces_service_info);
            sKeys.put("layout/popu_remarks_0", com.ixvoro.android.teddyuser.R.layout.popu_remarks);
            sKeys.put("layout/print_contain_0", com.ixvoro.android.teddyuser.R.layout.print_contain);
            sKeys.put("layout/print_dialog_image_view_0", com.ixvoro.android.teddyuser.R.layout.print_dialog_image_view);
            sKeys.put("layout/print_option_view_0", com.ixvoro.android.teddyuser.R.layout.print_option_view);
            sKeys.put("layout/print_select_order_item_view_0", com.ixvoro.android.teddyuser.R.layout.print_select_order_item_view);
            sKeys.put("layout/print_select_order_view_0", com.ixvoro.android.teddyuser.R.layout.print_select_order_view);
            sKeys.put("layout/print_template_item_view_0", com.ixvoro.android.teddyuser.R.layout.print_template_item_view);
            sKeys.put("layout/print_template_view_0", com.ixvoro.android.teddyuser.R.layout.print_template_view);
            sKeys.put("layout/query_order_view_0", com.ixvoro.android.teddyuser.R.layout.query_order_view);
            sKeys.put("layout/receiver_item_0", com.ixvoro.android.teddyuser.R.layout.receiver_item);
            sKeys.put("layout/recpt_info_item_view_0", com.ixvoro.android.teddyuser.R.layout.recpt_info_item_view);
            sKeys.put("layout/recpt_track_view_0", com.ixvoro.android.teddyuser.R.layout.recpt_track_view);
            sKeys.put("layout/register_new_view_0", com.ixvoro.android.teddyuser.R.layout.register_new_view);
            sKeys.put("layout/register_step_two_view_0", com.ixvoro.android.teddyuser.R.layout.register_step_two_view);
            sKeys.put("layout/register_view_0", com.ixvoro.android.teddyuser.R.layout.register_view);
            sKeys.put("layout/retrieve_chose_view_0", com.ixvoro.android.teddyuser.R.layout.retrieve_chose_view);
            sKeys.put("layout/retrieve_view_0", com.ixvoro.android.teddyuser.R.layout.retrieve_view);
            sKeys.put("layout/rules_view_0", com.ixvoro.android.teddyuser.R.layout.rules_view);
            sKeys.put("layout/service_des_view_0", com.ixvoro.android.teddyuser.R.layout.service_des_view);
            sKeys.put("layout/setting_pwd_fm_0", com.ixvoro.android.teddyuser.R.layout.setting_pwd_fm);
            sKeys.put("layout/signed_pic_view_0", com.ixvoro.android.teddyuser.R.layout.signed_pic_view);
            sKeys.put("layout/site_fee_inquire_0", com.ixvoro.android.teddyuser.R.layout.site_fee_inquire);
            sKeys.put("layout/site_inquire_0", com.ixvoro.android.teddyuser.R.layout.site_inquire);
            sKeys.put("layout/site_inquire_list_0", com.ixvoro.android.teddyuser.R.layout.site_inquire_list);
            sKeys.put("layout/site_place_search_detail_0", com.ixvoro.android.teddyuser.R.layout.site_place_search_detail);
            sKeys.put("layout/site_place_search_item_0", com.ixvoro.android.teddyuser.R.layout.site_place_search_item);
            sKeys.put("layout/site_service_main_0", com.ixvoro.android.teddyuser.R.layout.site_service_main);
            sKeys.put("layout/site_warning_service_0", com.ixvoro.android.teddyuser.R.layout.site_warning_service);
            sKeys.put("layout/step_create_address_view_0", com.ixvoro.android.teddyuser.R.layout.step_create_address_view);
            sKeys.put("layout/step_delivery_fragment_0", com.ixvoro.android.teddyuser.R.layout.step_delivery_fragment);
            // "layout/sub_account_0" and "layout/sub_account_add_0" map to R.layout.sub_account
            // and R.layout.sub_account_add, the layouts with internal IDs 159 and 160.
            sKeys.put("layout/sub_account_0", com.ixvoro.android.teddyuser.R.layout.sub_account);
            sKeys.put("layout/sub_account_add_0", com.ixvoro.android.teddyuser.R.layout.sub_account_add);
            sKeys.put("layout/tab_view_0", com.ixvoro.android.teddyuser.R.layout.tab_view);
            sKeys.put("layout/teddy_load_more_view_0", com.ixvoro.android.teddyuser.R.layout.teddy_load_more_view);
            sKeys.put("layout/time_popu_view_0", com.ixvoro.android.teddyuser.R.layout.time_popu_view);
            sKeys.put("layout/type_weight_item_type_layout_0", com.ixvoro.android.teddyuser.R.layout.type_weight_item_type_layout);
            sKeys.put("layout/type_weight_view_0", com.ixvoro.android.teddyuser.R.layout.type_weight_view);
            sKeys.put("layout/update_0", com.ixvoro.android.teddyuser.R.layout.update);
            sKeys.put("layout/user_0", com.ixvoro.android.teddyuser.R.layout.user);
            sKeys.put("layout/user_info_view_0", com.ixvoro.android.teddyuser.R.layout.user_info_view);
            sKeys.put("layout/web_view_error_0", com.ixvoro.android.teddyuser.R.layout.web_view_error);
            sKeys.put("layout/zipcode_search_adapter_0", com.ixvoro.android.teddyuser.R.layout.zipcode_search_adapter);
            // This last key completes the 171 entries, one for each layout constant. A tag that is
            // not among them, such as one from a dependent module's layout, makes getLayoutId
            // return 0.
            sKeys.put("layout/zipcode_search_pop_0", com.ixvoro.android.teddyuser.R.layout.zipcode_search_pop);
        }
    }
}
