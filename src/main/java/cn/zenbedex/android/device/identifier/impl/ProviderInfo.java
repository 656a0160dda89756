package cn.zenbedex.android.device.identifier.impl;

/**
 * One row of the identifier provider: its value, code and expiry time.
 */
class ProviderInfo {
    String value;
    int id;
    long time;

    ProviderInfo(ProviderIdentifier identifier) {
    }
}
