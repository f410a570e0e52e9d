/*
 * Lists the three roles a user can hold: audience, speaker or host.
 */
package com.calvadex.live.data.models

enum class UserRole { Audience, Speaker, Host }
