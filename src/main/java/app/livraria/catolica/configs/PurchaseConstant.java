package app.livraria.catolica.configs;

/**
 * Static final String constants are inlined into callers, so changing one requires rebuilding
 * those callers.
 */
public class PurchaseConstant {

    // SKU of the premium upgrade
    public static final String SKU_ACCOUNT_PREMIUM = "vip_account_premium1";

    public static final String base64EncodePublishKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
