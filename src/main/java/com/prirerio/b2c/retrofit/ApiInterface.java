/*
 * Declares the server's HTTP endpoints as a Retrofit service, where each method becomes a Call
 * whose relative path resolves against ApiClient's base URL. The first block posts a request
 * object serialized to JSON by the Gson converter and expects a top-level JSON array decoded into
 * a List. The later block passes plain strings as query parameters or multipart parts and decodes
 * a single object. A caller must execute or enqueue each Call, and a Call runs only once, so a
 * retry needs clone().
 */
package com.prirerio.b2c.retrofit;

import com.prirerio.b2c.dashboard.SendRoFeedbackRatingResponse;
import com.prirerio.b2c.dashboard.makemytrip_response.MakeMyTripResponse;
import com.prirerio.b2c.dashboard.ro_facilities_data.GetFacilitiesResponse;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.OutletByRadiusResponse;
import com.prirerio.b2c.dashboard.state_city_ro_response.GetStateCityRoResponse;
import com.prirerio.b2c.dashboard.statecity_bean.StateCityBean;
import com.prirerio.b2c.help_and_tips_module.HelpAndTipsResponseBean;
import com.prirerio.b2c.nlp_module.bean.AddNewCardRequest;
import com.prirerio.b2c.nlp_module.bean.AddNewCardResponse;
import com.prirerio.b2c.nlp_module.bean.BalanceTransferHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.BalanceTransferHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.BillDeskNetBanking;
import com.prirerio.b2c.nlp_module.bean.BillDesk_ApiPojo;
import com.prirerio.b2c.nlp_module.bean.CardListRequest;
import com.prirerio.b2c.nlp_module.bean.CardListResponse;
import com.prirerio.b2c.nlp_module.bean.ChangePasswordNLP;
import com.prirerio.b2c.nlp_module.bean.ChangePasswordRequest;
import com.prirerio.b2c.nlp_module.bean.CheckNoOfCradsRequest;
import com.prirerio.b2c.nlp_module.bean.CheckNoOfCradsResponse;
import com.prirerio.b2c.nlp_module.bean.ConvertPointToCashRequest;
import com.prirerio.b2c.nlp_module.bean.ConvertPointToCashResponse;
import com.prirerio.b2c.nlp_module.bean.CouponList;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.DisputeListRequest;
import com.prirerio.b2c.nlp_module.bean.DisputeListResponse;
import com.prirerio.b2c.nlp_module.bean.ForgotPassRequest;
import com.prirerio.b2c.nlp_module.bean.ForgotPassResponse;
import com.prirerio.b2c.nlp_module.bean.GeoLocationRequest;
import com.prirerio.b2c.nlp_module.bean.GeoLocationResponse;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.nlp_module.bean.GetProfileListRequest;
import com.prirerio.b2c.nlp_module.bean.GetProfileListResponse;
import com.prirerio.b2c.nlp_module.bean.GetShowPaymentResponse;
import com.prirerio.b2c.nlp_module.bean.LoginNLPResponse;
import com.prirerio.b2c.nlp_module.bean.LoginRequest;
import com.prirerio.b2c.nlp_module.bean.NetBankinRequestAPIReqPojo;
import com.prirerio.b2c.nlp_module.bean.NetBankingRequestAPIResponse;
import com.prirerio.b2c.nlp_module.bean.NetBankingResponseAPIRequest;
import com.prirerio.b2c.nlp_module.bean.NetBankingResponseAPIResponse;
import com.prirerio.b2c.nlp_module.bean.OldTransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.OldTransactionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.PetroCardRegistrationRequest;
import com.prirerio.b2c.nlp_module.bean.ProcessProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ProcessProfileResponse;
import com.prirerio.b2c.nlp_module.bean.RaisedQueryRequest;
import com.prirerio.b2c.nlp_module.bean.RaisedQueryResponse;
import com.prirerio.b2c.nlp_module.bean.ReIssueCardRequest;
import com.prirerio.b2c.nlp_module.bean.ReIssueCardResponse;
import com.prirerio.b2c.nlp_module.bean.ReIssuedCardListRequest;
import com.prirerio.b2c.nlp_module.bean.ReIssuedCardListResponse;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryData;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.RedemptionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.RedemptionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.RegistrationNLPResponse;
import com.prirerio.b2c.nlp_module.bean.SRHCardListRequest;
import com.prirerio.b2c.nlp_module.bean.SRHCardListResponse;
import com.prirerio.b2c.nlp_module.bean.SaveUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.SaveUserProfileResponse;
import com.prirerio.b2c.nlp_module.bean.ShowPaymentRequest;
import com.prirerio.b2c.nlp_module.bean.ShowReissuanceCardListRequest;
import com.prirerio.b2c.nlp_module.bean.ShowReissuanceCardListResponse;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateBalanceTransferRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateBalanceTransferResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateCardStatusResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateNLPUserDetailsBean;
import com.prirerio.b2c.nlp_module.bean.ViewPointToCashRequest;
import com.prirerio.b2c.nlp_module.bean.ViewPointToCashResponse;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.vehicle_module.AddMyVehicleResponse;
import com.prirerio.b2c.nlp_module.vehicle_module.DeleteVehicle;
import com.prirerio.b2c.nlp_module.vehicle_module.GetUserVehicle;
import com.prirerio.b2c.nlp_module.vehicle_module.VehicleDetail;
import com.prirerio.b2c.offers_zone_module.GetOffersResponse;
import com.prirerio.b2c.other_services_module.feedback.GetFeedbackTitle;
import com.prirerio.b2c.other_services_module.feedback.SendBpclFeedback;
import com.prirerio.b2c.other_services_module.rating.SendBpclRating;
import com.prirerio.b2c.other_services_module.tyre_pressure.TyrePressureResponse;
import com.prirerio.b2c.utils.GetDeviceToken;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiInterface {

    //---------- NLP WORK ----------------
    @POST("authUser")
    Call<List<LoginNLPResponse>> doNLPLogin(@Body LoginRequest loginRequest);

    /**
     * As with the login call above it, a reply whose top-level JSON is an object rather than an
     * array fails in conversion and reaches the failure callback instead of producing a List.
     */
    @POST("insertConsumer")
    Call<List<RegistrationNLPResponse>> doNLPRegistration(@Body PetroCardRegistrationRequest request);

    @POST("changeUserPass")
    Call<List<ChangePasswordNLP>> doNLP_ChangePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("forgotPass")
    Call<List<ForgotPassResponse>> forgotPass(@Body ForgotPassRequest forgotPassRequest);

    /**
     * The request bean's fields become the JSON keys through Gson, so renaming a field in
     * CardListRequest changes what the server receives unless the field carries a serialized-name
     * annotation.
     */
    @POST("consCardMgmt")
    Call<List<CardListResponse>> getCardList(@Body CardListRequest cardListRequest);

    @POST("consTranHist")
    Call<List<TransactionHistoryResponse>> getTransactionHistory(@Body TransactionHistoryRequest transactionHistoryRequest);

    /**
     * A GET with no body: the number travels URL-encoded as mobile=... in the query string. If num
     * is null, Retrofit drops the parameter instead of sending an empty value.
     */
    @GET("GetCUNumberByMobile")
    Call<GetCUNumberByMobileBean> getCUNumberByMobile(@Query("mobile") String num);

    @POST("consBalanceTransfer")
    Call<List<BalanceTransferHistoryResponse>> getBalanceTransferHistory(@Body BalanceTransferHistoryRequest balanceTransferHistoryRequest);

    @POST("consDisputeList")
    Call<List<DisputeListResponse>> getDisputeList(@Body DisputeListRequest disputeListRequest);

    @POST("consAddNewDispute")
    Call<List<RaisedQueryResponse>> doRaiseQuery(@Body RaisedQueryRequest raisedQueryRequest);

    @POST("consGenOldTrnHist")
    Call<List<OldTransactionHistoryResponse>> getOldTransactionHistory(@Body OldTransactionHistoryRequest oldTransactionHistoryRequest);

    @POST("consSearchRedempHist")
    Call<List<RedemptionHistoryResponse>> getRedemptionHistory(@Body RedemptionHistoryRequest redemptionHistoryRequest);

    @POST("consRechargeHist")
    Call<List<RechargeHistoryData>> getReChargeHistory(@Body RechargeHistoryRequest rechargeHistoryRequest);

    /**
     * This request type is also the body of getCouponList below, so a field added to
     * DashboardConstRequest is sent to both endpoints.
     */
    @POST("getDashBoardCons")
    Call<List<DashboardResponse>> getDashboardConst(@Body DashboardConstRequest dashboardConstRequest);

    @POST("consCouponList")
    Call<List<CouponList>> getCouponList(@Body DashboardConstRequest dashboardConstRequest);

    @POST("consProcessCard")
    Call<List<UpdateCardStatusResponse>> doUpdateCard(@Body UpdateCardStatusRequest updateCardStatusRequest);

    /**
     * The path is consUpdateCustTxn, while the Java method and bean names speak of balance
     * transfer. Callers and server logs must match on the path string, not the method name.
     */
    @POST("consUpdateCustTxn")
    Call<List<UpdateBalanceTransferResponse>> doUpdateBalanceTransfer(@Body UpdateBalanceTransferRequest updateBalanceTransferRequest);

    @POST("consSaveApp")
    Call<List<SaveUserProfileResponse>> saveNlpUserProfile(@Body SaveUserProfileRequest request);

    @POST("consViewApp")
    Call<List<ViewUserProfileResponse>> viewNlpUserProfile(@Body ViewUserProfileRequest request);

    @POST("consViewPtsToCash")
    Call<List<ViewPointToCashResponse>> viewPointtoCash(@Body ViewPointToCashRequest operationTypeRequest);

    /**
     * The conversion call takes its own ConvertPointToCashRequest, distinct from the
     * ViewPointToCashRequest above. A viewed result is not passed back automatically, so callers
     * must copy any needed values across themselves.
     */
    @POST("consConvPtsToCash")
    Call<List<ConvertPointToCashResponse>> convertPointtoCash(@Body ConvertPointToCashRequest request);

    @POST("getProfileList")
    Call<List<GetProfileListResponse>> getProfileList(@Body GetProfileListRequest request);

    @POST("processProfile")
    Call<List<ProcessProfileResponse>> processProfile(@Body ProcessProfileRequest request);

    @POST("consReIssueCardList")
    Call<List<ReIssuedCardListResponse>> getReissuedCardList(@Body ReIssuedCardListRequest reIssuedCardRequest);

    /**
     * The parameter name repeats the one above, but the type is SRHCardListRequest. Only the type
     * decides the JSON that is sent.
     */
    @POST("consCardList")
    Call<List<SRHCardListResponse>> srhCardList(@Body SRHCardListRequest reIssuedCardRequest);

    @POST("consShowReIssueCardList")
    Call<List<ShowReissuanceCardListResponse>> showReIssueCardList(@Body ShowReissuanceCardListRequest showReissuanceCardListRequest);

    @POST("consReqCardReIss")
    Call<List<ReIssueCardResponse>> requestReissueCard(@Body ReIssueCardRequest reIssueCardRequest);

    /**
     * The method name speaks of state and city by pincode while the path is getGeoLocation. What
     * is looked up is decided by the fields of GeoLocationRequest.
     */
    @POST("getGeoLocation")
    Call<List<GeoLocationResponse>> getStateCityByPincode(@Body GeoLocationRequest geoLocationRequest);

    @POST("consumerChildReg")
    Call<List<CheckNoOfCradsResponse>> checkNoOfCards(@Body CheckNoOfCradsRequest checkNoOfCradsRequest);

    @POST("consumerChildRegister")
    Call<List<AddNewCardResponse>> addNewCard(@Body AddNewCardRequest addNewCardRequest);

    /**
     * Like the two calls below, this has its own request and response bean pair. The beans are not
     * interchangeable, because Gson writes and reads only the fields each class declares.
     */
    @POST("getbdPgData")
    Call<List<BillDeskNetBanking>> billdeskRequestNew(@Body BillDesk_ApiPojo billDeskNetBanking);


    @POST("showPayment")
    Call<List<GetShowPaymentResponse>> showPaymentMethod(@Body ShowPaymentRequest showPaymentRequest);

    @POST("getPgData")
    Call<List<NetBankingRequestAPIResponse>> netbankingRequestNew(@Body NetBankinRequestAPIReqPojo netBankinRequestAPIRequest);

    /**
     * The request-side bean here, NetBankingResponseAPIRequest, differs from
     * NetBankinRequestAPIReqPojo used by getPgData. Passing the wrong one would not compile, since
     * each method fixes its body type.
     */
    @POST("pgResponsePage")
    Call<List<NetBankingResponseAPIResponse>> netbankingResponseNew(@Body NetBankingResponseAPIRequest netbankingResponseNew);

    /**
     * One of the few GETs without parameters. The reply is decoded straight into StateCityBean,
     * not a List.
     */
    @GET("GetAllStateCity")
    Call<StateCityBean> stateCityBeanCall();

    /**
     * A POST that carries its data only in the query string, so Retrofit sends an empty body. For
     * example, state "5" and city "12" become GetRoByStateCity?state_id=5&city_id=12.
     */
    @POST("GetRoByStateCity")
    Call<GetStateCityRoResponse> getStateCityRoResponse(@Query("state_id") String state_id, @Query("city_id") String city_id);

    @Multipart
    @POST("SendFeedbackNew")
    Call<SendBpclFeedback> sendBpclFeedback(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    /**
     * All nine values go into the URL of a GET, URL-encoded in the declared order. Any null
     * argument drops that parameter, so the server sees it as absent rather than blank.
     */
    @GET("UpdateNLPUserDetails")
    Call<UpdateNLPUserDetailsBean> updateNLPUserDetail(
            @Query("name") String name,
            @Query("mobile") String mobile,
            @Query("state") String state,
            @Query("city") String city,
            @Query("address") String address,
            @Query("dob") String dob,
            @Query("pincode") String pincode,
            @Query("email") String email,
            @Query("cu_number") String cu_number
    );
    /**
     * Both pin and api_version travel as query parameters on a POST with an empty body. A null
     * api_version omits the parameter entirely.
     */
    @POST("HelpAndTips")
    Call<HelpAndTipsResponseBean> helpandTipsResponse(@Query("pin") String pin,
                                                      @Query("api_version") String api_version);

    @GET("GetVehicleList")
    Call<VehicleDetail> getVehicleList();

    /**
     * The coordinates arrive as preformatted strings, so this interface applies no rounding or
     * locale handling. Place names with spaces or commas are URL-encoded into source and
     * destination.
     */
    @POST("MakeMyTripNew")
    Call<MakeMyTripResponse> makeMyTripResponse_new(@Query("source") String src,
                                              @Query("destination") String dest,
                                              @Query("source_lat") String source_lat,
                                              @Query("source_long") String source_long,
                                              @Query("dest_lat") String dest_lat,
                                              @Query("dest_long") String dest_long);
    @POST("AddMyVehicle")
    @Multipart
    Call<AddMyVehicleResponse> addMyVehicleResponse(@PartMap Map<String,RequestBody> params, @Part List<MultipartBody.Part> image);

    /**
     * Vehicles are selected by the username and cu_number pair. If one is null it is dropped from
     * the query, leaving the server to decide with the other alone.
     */
    @POST("GetUserVehicleV1")
    Call<GetUserVehicle> getListOfAddedVehicles(@Query("username") String username,
                                              @Query("cu_number") String cu_number);

    /**
     * The vehicle id and the owning username are both sent, so a caller needs the id from the list
     * returned by getListOfAddedVehicles.
     */
    @POST("DeleteUserVehicle")
    Call<DeleteVehicle> deleteVehicleList(@Query("id") String id,
                                          @Query("username") String username);

    /**
     * The path is spelled GetOutlateServices, and Retrofit sends it exactly as written. Correcting
     * the spelling here would call a different endpoint.
     */
    @GET("GetOutlateServices")
    Call<GetFacilitiesResponse> getOutletFacilitiesList();

    /**
     * Radius is a string, so its unit and format are whatever the caller passes. Latitude and
     * longitude are sent unchanged apart from URL encoding.
     */
    @POST("SearchOutlatesV1")
    Call<OutletByRadiusResponse> getRoListByRadius_new(@Query("latitude") String latitude,
                                                     @Query("longitude") String longitude,
                                                     @Query("radius") String radius);

    /**
     * The free-text feedback goes into the query string, not a body, so every character is
     * URL-encoded and the whole text is part of the request URL.
     */
    @POST("SetRoRatingFeedback")
    Call<SendRoFeedbackRatingResponse> sendRoFeedBackRating(
            @Query("username") String username,
            @Query("mobile") String mobile,
            @Query("rating") String rating,
            @Query("feedback") String feedback,
            @Query("outlet_id") String outlet_id);


    /**
     * title_id is expected to be one of the ids returned by getBpclFeedbackRatingTitle below. The
     * interface does not enforce this, so any string is accepted.
     */
    @POST("SendBPCLRating")
    Call<SendBpclRating> sendBpclRating(@Query("username") String username,
                                        @Query("mobile") String mobile,
                                        @Query("rating") String rating,
                                        @Query("title_id") String title_id,
                                        @Query("category") String category,
                                        @Query("comment") String comment);

    @GET("GetRatingTitle")
    Call<GetFeedbackTitle> getBpclFeedbackRatingTitle();

    /**
     * The key is passed per call as the api_key query parameter. It is not added by the client
     * that ApiClient builds, so every caller must supply it.
     */
    @GET("GetTyrePressure")
    Call<TyrePressureResponse> getTyrePressure(@Query("api_key") String api_key);

    /**
     * A null state_id or city_id is omitted from the query rather than sent empty, which changes
     * what the server receives.
     */
    @POST("GetOffers")
    Call<GetOffersResponse> getofferresponse(@Query("username") String username,
                           @Query("state_id") String state_id,
                           @Query("city_id") String city_id);

    /**
     * Despite the method name, this sends the device token and type to UpdateDeviceToken.
     * GetDeviceToken is only the decoded reply.
     */
    @POST("UpdateDeviceToken")
    Call<GetDeviceToken> getDeviceToken(@Query("device_token") String device_token,
                                        @Query("device_type") String device_type);

}
