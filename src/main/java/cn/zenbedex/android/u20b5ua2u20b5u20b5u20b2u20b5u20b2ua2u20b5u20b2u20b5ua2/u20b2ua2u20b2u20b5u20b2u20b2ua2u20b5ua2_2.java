package cn.zenbedex.android.u20b5ua2u20b5u20b5u20b2u20b5u20b2ua2u20b5u20b2u20b5ua2;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface u20b2ua2u20b2u20b5u20b2u20b2ua2u20b5ua2_2 {

    Object ₲¢₲₵₲₲¢₵¢();

    Object ₲¢₲₵₲₲¢₵¢(PrivateKey privateKey, PublicKey publicKey);

    Object ₲¢₲₵₲₲¢₵¢(byte[] data);

    Object ₵₵₵₵₲₵₲₵₲¢¢₵¢₵₵₲₲₵₲(byte[] data);

}
