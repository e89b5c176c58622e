package com.star.cache.utils;

/**
 * <p>
 * 缓存工具常量
 * </p>
 * 
 */
public final class CacheDataKeyNamesConstants {
    /**
     * 创建人id.
     */
    public static final String CREATE_ID = "createId";
    /**
     * 修改人id.
     */
    public static final String MODIFY_ID = "modifyId";
    /**
     * 创建人代码.
     */
    public static final String CREATE_CODE = "createCode";
    /**
     * 修改人代码.
     */
    public static final String MODIFY_CODE = "modifyCode";
    /**
     * 公司Id.
     */
    public static final String COMPANY_ID = "companyId";
    /**
     * 公司名称.
     */
    public static final String COMPANY_NAME = "companyName";
    /**
     * 员工id.
     */
    public static final String EMPLOYEE_ID = "employeeId";
    /**
     * 员工名称.
     */
    public static final String EMPLOYEE_NAME = "employeeName";
    /**
     * 员工代码.
     */
    public static final String EMPLOYEE_CODE = "employeeCode";
    /**
     * 注销人Id.
     */
    public static final String CANCEL_USER_ID = "cancelUserId";
    /**
     * 注销人Code.
     */
    public static final String CANCEL_USER_CODE = "cancelUserCode";
    /**
     * 注销渠道id.
     */
    public static final String CANCEL_CHANNEL_ID = "cancelChannelId";
    /**
     * 注销渠道名称.
     */
    public static final String CANCEL_CHANNEL_NAME = "cancelChannelName";

    /**
     * 用户类型ID.
     */
    public static final String SUBSCRIBER_TYPE_ID = "subscriberTypeId";

    /**
     * 用户类型名称.
     */
    public static final String SUBSCRIBER_TYPE_NAME = "subscriberTypeName";

    /**
     * 用户类型Id.
     */
    public static final String SUBSIDIARY_TYPE_ID = "subsidiaryTypeId";

    /**
     * 用户类型名称.
     */
    public static final String SUBSIDIARY_TYPE_NAME = "subsidiaryTypeName";

    /**
     * 发展人工号Id.
     */
    public static final String DEVELOP_EMPLOYEE_ID = "developEmployeeId";

    /**
     * 发展工号Name.
     */
    public static final String DEVELOP_EMPLOYEE_NAME = "developEmployeeName";

    /**
     * 社会类型
     */
    public static final String SOCIETY_TYPE_NAME = "societyTypeName";

    /**
     * 社会类型ID
     */
    public static final String SOCIETY_TYPE_ID = "societyTypeId";

    /**
     * 证件类型名称
     */
    public static final String CERTIFICATE_TYPE_NAME = "certificateTypeName";
    /**
     * 证件类型ID
     */
    public static final String CERTIFICATE_TYPE_ID = "certificateTypeId";

    /**
     * 客户类型ID.
     */
    public static final String CUSTOMER_CLASS_ID = "customerClassId";

    /**
     * 客户类型名称.
     */
    public static final String CUSTOMER_CLASS_NAME = "customerClassName";

    /**
     * 客户等级ID
     */
    public static final String CUSTOMER_LEVEL_ID = "customerLevelId";

    /**
     * 客户等级名称
     */
    public static final String CUSTOMER_LEVEL_NAME = "customerLevelName";

    /**
     * 营销区域ID
     */
    public static final String SALE_AREA_ID = "saleAreaId";
    
    /**
     * 营销区域名称
     */
    public static final String SALE_AREA_NAME = "saleAreaName";

    /**
     * 职业
     */
    public static final String VOCATION_ID = "vocationId";

    /**
     * 职业名称
     */
    public static final String VOCATION_NAME = "vocationName";

    /**
     * 宗教
     */
    public static final String RELIGION_ID = "religionId";
    /**
     * 宗教名称
     */
    public static final String RELIGION_NAME = "religionName";

    /**
     * 学历
     */
    public static final String EDUCATION_ID = "educationId";
    /**
     * 学历名称
     */
    public static final String EDUCATION_NAME = "educationName";

    /**
     * 月收入
     */
    public static final String MONTHLY_INCOME_ID = "monthlyIncomeId";

    /**
     * 月收入名称
     */
    public static final String MONTHLY_INCOME_NAME = "monthlyIncomeName";

    /**
     * 婚姻状况
     */
    public static final String MARITAL_STATUS_ID = "maritalStatusId";
    /**
     * 婚姻状况 名称
     */
    public static final String MARITAL_STATUS_NAME = "maritalStatusName";

    /**
     * 地址 Id
     */
    public static final String ADDRESS_ID = "addressId";

    /**
     * 地址 名字
     */
    public static final String ADDRESS_NAME = "addressName";
    /**
     * 地址 全名（简写）
     */
    public static final String ADDRESS_FULL_NAME = "addressFullName";

    /**
     * 地址 全代码（简写）
     */
    public static final String ADDRESS_FULL_CODE = "addressFullCode";
    /**
     * 地址 父地址 ID
     */
    public static final String PARENT_ID = "parentId";

    /**
     * 地址 父地址 名字
     */
    public static final String PARENT_NAME = "parentName";
    /**
     * 公司性质ID.
     */
    public static final String COMPANY_NATURE_ID = "companyNatureId";
    /**
     * 公司性质名称.
     */
    public static final String COMPANY_NATURE_NAME = "companyNatureName";

    /**
     * 行业ID
     */
    public static final String DICT_INDUSTRY_ID = "dictIndustryId";
    /**
     * 行业名称
     */
    public static final String DICT_INDUSTRY_NAME = "dictIndustryName";

    /**
     * 天线类型ID
     */
    public static final String ANTENNA_TYPE_ID = "antennaTypeId";

    /**
     * 天线类型名称
     */
    public static final String ANTENNA_TYPE_NAME = "antennaTypeName";
    /**
     * 称谓ID
     */
    public static final String APPELLATION_ID = "appellationId";
    /**
     * 称谓名称
     */
    public static final String APPELLATION_NAME = "appellationName";

    /**
     * id.
     */
    public static final String ID = "id";

    /**
     * fullName.
     */
    public static final String FULL_NAME = "fullName";

    /**
     * fullCode.
     */
    public static final String FULL_CODE = "fullCode";

    /**
     * username.
     */
    public static final String USERNAME = "username";

    /**
     * 服务代码ID
     */
    public static final String SERVICE_SEGMENT_ID = "serviceSegmentId";

    /**
     * 服务代码名称
     */
    public static final String SERVICE_SEGMENT_NAME = "serviceSegmentName";
    /**
     * 服务代码电话
     */
    public static final String SERVICE_SEGMENT_TEL = "serviceSegmentTel";

    /**
     * 服务代码用户
     */
    public static final String SERVICE_SEGMENT_USER = "serviceSegmentUser";

    /**
     * 资源规格ID
     */
    public static final String RESOURCE_SPEC_ID = "resourceSpecId";

    /**
     * 资源规格名称
     */
    public static final String RESOURCE_SPEC_NAME = "resourceSpecName";

    /**
     * 资源类型ID
     */
    public static final String RESOURCE_TYPE_ID = "resourceTypeId";

    /**
     * 资源类型名称
     */
    public static final String RESOURCE_TYPE_NAME = "resourceTypeName";

    /**
     * 资源批次ID
     */
    public static final String RESOURCE_BATCH_ID = "resourceBatchId";

    /**
     * 资源批次名称
     */
    public static final String RESOURCE_BATCH_NAME = "resourceBatchName";
    /**
     * 资源批次代码
     */
    public static final String RESOURCE_BATCH_CODE = "resourceBatchCode";

    /**
     * 资源状态ID
     */
    public static final String RESOURCE_STATUS_ID = "resourceStatusId";

    /**
     * 资源状态名称
     */
    public static final String RESOURCE_STATUS_NAME = "resourceStatusName";

    /**
     * 领单人工号ID
     */
    public static final String RECEIPTED_EMPLOYEE_ID = "receiptedEmployeeId";
    /**
     * 领单人工号
     */
    public static final String RECEIPTED_EMPLOYEE_CODE = "receiptedEmployeeCode";

    /**
     * 审核人工号ID
     */
    public static final String AUDIT_EMPLOYEE_ID = "auditEmployeeId";

    /**
     * 审核人工号code
     */
    public static final String AUDIT_EMPLOYEE_CODE = "auditEmployeeCode";

    /**
     * 故障现象ID
     */
    public static final String FAULT_PHENOMENON_ID = "faultPhenomenonId";

    /**
     * 故障现象名称
     */
    public static final String FAULT_PHENOMENON_NAME = "faultPhenomenonName";

    /**
     * 合同ID
     */
    public static final String CONTRACT_ID = "contractId";

    /**
     * 合同名称
     */
    public static final String CONTRACT_NAME = "contractName";

    /**
     * 物料单据类型ID
     */
    public static final String STOCK_FORM_TYPE_ID = "stockFormTypeId";

    /**
     * 物料单据类型名称
     */
    public static final String STOCK_FORM_TYPE_NAME = "stockFormTypeName";
    
    /**
     * 借货人ID
     */
    public static final String BORROWER_ID = "borrowerId";

    /**
     * 借货人代码
     */
    public static final String BORROWER_CODE = "borrowerCode";
    /**
     * 单据确认人Id.
     */
    public static final String CONFIRM_USER_ID = "confirmUserId";
    
    /**
     * 单据确认人code
     */
    public static final String CONFIRM_USER_CODE = "confirmUserCode";
    
    /**
     * 合作伙伴ID
     */
    public static final String PARTNER_ID = "partnerId";
    
    /**
     * 合作伙伴名称
     */
    public static final String PARTNER_NAME = "partnerName";
    
    /**
     * 合作伙伴组织ID
     */
    public static final String PARTNER_ORGANIZATION_ID = "partnerOrganizationId";
    
    /**
     * 合作伙伴组织名称
     */
    public static final String PARTNER_ORGANIZATION_NAME = "partnerOrganizationName";
    
    /**
     * private
     */
    private CacheDataKeyNamesConstants() {
    }
}
