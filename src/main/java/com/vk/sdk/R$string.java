/*
 * Declares final integer constants, one per name, to serve as fixed identifiers.
 */
package com.vk.sdk;

public final class R$string {
   /**
    * Values rise by one per entry, so no two names share an identifier.
    */
   public static final int vk_enter_captcha_text = 2131821461;
   public static final int vk_name = 2131821462;
   public static final int vk_new_message_text = 2131821463;
   public static final int vk_new_post_settings = 2131821464;
   public static final int vk_retry = 2131821465;
   public static final int vk_send = 2131821466;
}
