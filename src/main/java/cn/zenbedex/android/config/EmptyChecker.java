package cn.zenbedex.android.config;

/**
 * The checker of a holder without a configuration: no key is disabled.
 */
class EmptyChecker extends RiskFlags {
}
