/*
 * Turns two integer codes into a request Observable. resData picks the client from apiServiceType,
 * and getObs then maps methodType to one ApiService request method. That call receives the route
 * map and, for most codes, the JSON string. The FileService client is built in the constructor and
 * kept in mFileService, so file-handling requests reuse it. Business requests go through
 * ApiService.Creator on each call.
 */
package com.cydeno.cxbang.manager.factory;

import android.content.Context;

import com.cydeno.cxbang.manager.api.ApiService;
import com.cydeno.cxbang.manager.api.FileService;

import java.util.Map;

import rx.Observable;

public class MethodFactory {

    /**
     * Kept so that case 1 of resData can rebuild the file client if mFileService is null.
     */
    private Context context;

    /**
     * The mFileService field and its null initializer are declared further down, but Java runs
     * field initializers before the constructor body, so the FileService created here is not
     * overwritten.
     */
    public MethodFactory(Context context) {
        this.context = context;

        mFileService = new FileService(context);
    }

    /**
     * Only apiServiceType 1 (file client) and 2 (business client) select a service, so callers
     * must pass one of those two values; methodType is forwarded unchanged to getObs.
     */
    public Observable resData(int apiServiceType, int methodType, Map<String, String> route, String json) {
        ApiService apiService = null;

        switch (apiServiceType) {
            case 2:   //Retrofit业务
                // The Creator factory is called on every request instead of being cached in a
                // field, unlike the file client.
                apiService = ApiService.Creator.newApiService();
                break;
            case 1:   //Retrofit业务文件处理
                // Normally false, because the constructor already built the client; the check only
                // recreates it if the field has been set to null.
                if(mFileService==null){
                    mFileService = new FileService(context);
                }

                // FileService is assignable to ApiService, so getObs can send file requests
                // through the same switch as business requests.
                apiService = mFileService;//把通用的文件上传客户端接口赋值进去。
                break;
        }

        return getObs(apiService, methodType, route, json);
    }


    /**
     * Holds the one file client that every type-1 call of resData on this factory reuses.
     */
    private FileService mFileService = null;


    //创建方法
    public Observable getObs(ApiService apiService, int methodType, Map<String, String> route, String json) {

        // Stays null when methodType matches no case, so an unknown code makes getObs return null
        // instead of throwing.
        Observable oabs = null;

        //参数为 路径参数 和 请求体参数
        switch (methodType) {

            case 1://获取Token
                // Codes 1, 9, 12291, 12292 and 20481 pass only the route map, and the json
                // argument is ignored for them.
                oabs = apiService.reqToken(route);
                break;
            case 2://登录
                oabs = apiService.reqLogin(route, json);
                break;
            case 3://级联块 属性
                oabs = apiService.reqGetGoodsTypesAttributes(route, json);
                break;
            case 4://获取地址信息层级
                oabs = apiService.reqGetMarkets(route, json);
                break;
            case 5://级联块 类别
                oabs = apiService.reqGoodsTypes(route, json);
                break;
            case 6://级联块 型号
                oabs = apiService.reqGoodsModel(route, json);
                break;
            case 7://级联块 单位
                oabs = apiService.reqUnits(route, json);
                break;

            case 8://获取用户信息
                oabs = apiService.reqUserInfo(route, json);
                break;
            case 9: //获取七牛token
                oabs = apiService.reqQiniuToken(route);
                break;

            /*任务相关借口*/
            case 4097:
                // Task codes run consecutively from 4097 to 4104.
                oabs = apiService.reqTasksList(route, json);
                break;
            case 4098:
                oabs = apiService.reqTaskDetails(route, json);
                break;
            case 4099:
                oabs = apiService.reqSavePriceTask(route, json);
                break;
            case 4100:
                oabs = apiService.reqRectifyPriceTasks(route, json);
                break;
            case 4101:
                oabs = apiService.reqReplenishPriceTasks(route, json);
                break;
            case 4102:
                oabs = apiService.reqGetSign(route, json);
                break;
            case 4103:
                oabs = apiService.reqSaveSign(route, json);
                break;
            case 4104:
                oabs = apiService.reqMyIncome(route, json);
                break;

            /*商务接口*/
            case 8193: //求购
                // Business codes run consecutively from 8193 to 8201.
                oabs = apiService.reqPurchaseBusinessOpportunitiesList(route, json);
                break;

            case 8194://供货
                oabs = apiService.reqSupplyBusinessOpportunitiesList(route, json);
                break;

            case 8195://供货列表详情
                oabs = apiService.reqSupplyBusinessOpportunitiesDetail(route, json);
                break;

            case 8196://商务机会评价
                oabs = apiService.reqCommentBusinessOpportunity(route, json);
                break;

            case 8197: //反馈查询
                oabs = apiService.reqGetFeedbacks(route, json);
                break;
            case 8198: //求购详情
                oabs = apiService.reqPurchaseBusinessOpportunitiesDetail(route, json);
                break;
            case 8199://发布求购
                oabs = apiService.reqPublishPurchaseBusinessPpportunity(route, json);
                break;
            case 8200://发布供应
                oabs = apiService.reqPublishSupplyBusinessPpportunity(route, json);
                break;
            case 8201: //修改求购商务机会图片
                oabs = apiService.reqModifyPurchaseBusinessImg(route, json);
                break;

            /*客户模块*/
            case 12289://拜访客户
                // Customer codes here run from 12289 to 12297; a later block with the same label
                // uses codes from 196624 upward.
                oabs = apiService.reqVisitCustomer(route, json);
                break;
            case 12290://客户列表
                oabs = apiService.reqCustomers(route, json);
                break;
            case 12291:
                oabs = apiService.reqCustomerTypes(route);
                break;
            case 12292://客户状态
                oabs = apiService.reqCustomerStatus(route);
                break;
            case 12293: //客户详情信息
                oabs = apiService.reqCustomerInfo(route, json);
                break;
            case 12294: //客户信息详情
                oabs = apiService.reqCustomerDetail(route, json);
                break;
            case 12295: ////企业信息
                oabs = apiService.reqCustomerEnterprise(route, json);
                break;
            case 12296: //拜访详情
                oabs = apiService.reqVisitDetails(route, json);
                break;
            case 12297://更新企业信息
                oabs = apiService.reqUpdateEnterpriseInfo(route, json);
                break;
            /*提现*/
            case 20481:
                // Withdrawal codes run from 20481 to 20485.
                oabs = apiService.reqChargingRules(route);
                break;
            case 20482://我的现金
                oabs = apiService.reqMyCash(route, json);
                break;
            case 20483://保存提现账号
                oabs = apiService.reqMyPayCash(route, json);
                break;
            case 20484:
                oabs = apiService.reqMyEncashMent(route, json);
                break;

            case 20485: //修改密码
                oabs = apiService.reqChangePassword(route, json);
                break;
            /*反馈*/
            case 131091://反馈获取供应信息
                // These cases are listed out of numeric order (131091 before 131088); switch
                // matching is by value, so their order has no effect.
                oabs = apiService.reqGetPurchaseFeedbackDetails(route, json);
                break;
            case 131090://求购反馈信息
                oabs = apiService.reqGetSupplyFeedbackDetails(route, json);
                break;
            case 131089://保存反馈
                oabs = apiService.reqSaveFeedback(route, json);
                break;
            case 131088://上传图片
                oabs = apiService.reqModifySupplyBusinessImg(route, json);
                break;
            case 131092:
                oabs = apiService.reqPublishPublicSupply(route, json);
                break;
            case 131093:
                oabs = apiService.reqPublishPublicPurchase(route, json);
                break;

            /*客户模块*/
            case 196624: //添加企业信息
                // Each code must stay unique across the whole switch, because Java rejects
                // duplicate case labels at compile time; this block skips from 196633 to 196640.
                oabs = apiService.reqAddEnterpriseInfo(route, json);
                break;
            case 196625: //主营品种
                oabs = apiService.reqMainVarieties(route, json);
                break;
            case 196626: //更新主营品种
                oabs = apiService.reqUpdateVarietiesInfo(route, json);
                break;
            case 196627: //规格包装
                oabs = apiService.reqSaveSpecification(route, json);
                break;
            case 196628: //更新规格包装
                oabs = apiService.reqUpdateSpecification(route, json);
                break;
            case 196629://保存拜访记录
                oabs = apiService.reqSaveVisitRecord(route, json);
                break;
            case 196630://修改客户信息
                oabs = apiService.reqModifyCustomerInfo(route, json);
                break;
            case 196631://查询客户信息
                oabs = apiService.reqCustomerSearch(route, json);
                break;

            case 196632://添加客户信息
                oabs = apiService.reqAddCustomer(route, json);
                break;
            case 196633://主营品种编辑
                oabs = apiService.reqAddMainVarieties(route, json);
                break;
            case 196640://删除品种
                oabs = apiService.reqDeleteVarities(route, json);
                break;
            case 196641://获取归属信息
                oabs = apiService.reqGetCustomerBelongs(route, json);
                break;
            case 196642: //改变归属
                oabs = apiService.reqModifyCustomerBelong(route, json);
                break;
            case 196643: //修改客户状态
                oabs = apiService.reqModifyCustomerStatus(route, json);
                break;

        }

        return oabs;
    }


}
