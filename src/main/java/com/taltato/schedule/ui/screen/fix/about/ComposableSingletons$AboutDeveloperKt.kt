package com.taltato.schedule.ui.screen.fix.about
