package com.taltato.schedule.logic.network.servicecreator

/**
 * The AI chat's model server, which the developers provide (its ApiKey is set in the settings);
 * the address is a placeholder host, like the program's own API.
 */
object AiServiceCreator : BaseServiceCreator("https://ai.app-host.example/", useCookie = false)
