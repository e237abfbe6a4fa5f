package com.velritra.jianao.compose.screen
