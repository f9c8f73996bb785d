/*
 * Declares a class with no members.
 */
package com.nornelio.biz.service;

public class LoginService {

}
