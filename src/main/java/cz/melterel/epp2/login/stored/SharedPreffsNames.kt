/*
 * These key names are shared by both preference helpers. Renaming one leaves values already saved
 * under the old key unread.
 */
package cz.melterel.epp2.login.stored

const val SHARED_PREF_NAME = "shared_pref"
const val USER_NAME = "user_name"
const val USER_ID = "user_id"
const val TOKEN_VALUE = "token"
const val VALID_TO = "validTo"
const val SAVE_LOGIN = "saveLogin"
const val FIRST_APP_START = "first_start"
