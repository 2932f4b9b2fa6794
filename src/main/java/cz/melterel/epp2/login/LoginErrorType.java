/*
 * Defines six constants naming the ways a login or registration attempt can fail.
 */
package cz.melterel.epp2.login;

public enum LoginErrorType {
    USERNAME_NOT_FILLED,
    PASSWORD_NOT_FILLED,
    WRONG_PASSWORD,
    REPEAT_REGISTRATION,
    INVALID_AUTHORIZED_TOKEN,
    ERROR;
}
