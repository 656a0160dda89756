/*
 * Empty abstract base that DeviceParams and PositionParams both extend.
 */
package cn.zenbedex.android.risk.api;

public abstract class ParamBase {
}
