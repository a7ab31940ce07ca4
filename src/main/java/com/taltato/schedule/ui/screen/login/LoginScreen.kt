package com.taltato.schedule.ui.screen.login
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
@Composable
fun LoginScreen(loginViewModel: LoginViewModel, netViewModel: NetWorkViewModel) { Text("登录") }
