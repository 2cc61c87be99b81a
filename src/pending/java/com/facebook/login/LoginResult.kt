package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import kotlin.jvm.JvmOverloads

/**
 * Result of a call to the [LoginManager]. Contains information about
 * authorization.
 *
 *
 * @property accessToken The [AccessToken]
 * @property authenticationToken [AuthenticationToken]
 * @property recentlyGrantedPermissions Set of recently granted permissions
 * @property recentlyDeniedPermissions Set of recently declined permissions
 */
data class LoginResult @JvmOverloads constructor(
        val accessToken: AccessToken,
        val authenticationToken: AuthenticationToken? = null,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>,
)
