package io.test.android.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import components.DescriptionText
import app.emptystate.EmptyStateNoActionView
import components.VerticalSpacer
import io.test.android.R
import io.test.android.data.model.ActivityTestData
import io.test.android.data.model.CampaignRequirement
import io.test.android.data.model.MissingDeviceDetails
import io.test.android.data.model.MissingLanguageDetails
import io.test.android.data.model.RequirementData
import io.test.android.data.model.TesterCampaignData
import theme.BorderColor
import theme.HighlightColor
import theme.HintTextColor
import theme.PrimaryTextColor
import theme.ScreenBackground
import theme.SecondaryTextColor
import theme.TagColor
import theme.TitleTextColor
import app.ui.getDrawableByName
import app.ui.htmlToSpanned

@Composable
fun DeviceItemView(device: RequirementData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 12.dp)
            .border(1.dp, BorderColor, RoundedCornerShape(5.dp))
            .background(color = Color.White, shape = RoundedCornerShape(5.dp))
            .padding(16.dp)
    ) {
        // Falls back to a generic device icon when no drawable matches the name
        AsyncImage(
            model = LocalContext.current.getDrawableByName(device.deviceIconName) ?: R.drawable.ic_devices,
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = device.deviceCategoryTypeName,
                style = TextStyle(
                    color = PrimaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
            LazyRow(modifier = Modifier.padding(start = 2.dp, top = 4.dp)) {
                items(device.browsers) { browser ->
                    Text(text = browser.name)
                }
            }
        }
    }
}

@Composable
fun TestItemView(test: ActivityTestData) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row {
            val activityIconUrl = test.activityIconUrl
            // Uses the bundled icon when the test has no icon URL
            val icon = if (activityIconUrl.isBlank()) {
                LocalContext.current.getDrawableByName(test.activityIconId)
            } else {
                activityIconUrl
            }
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = test.testCompanyName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif
                        )
                    )
                    Text(
                        text = test.activityCreationDate,
                        modifier = Modifier.wrapContentWidth(),
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif
                        )
                    )
                }
                Text(
                    text = test.activityName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = TitleTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
                Text(
                    text = test.activitySubTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = SecondaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        }
        VerticalSpacer(16.dp)
    }
}

@Composable
fun CampaignAddRequirementView(requirement: CampaignRequirement, onAddAction: (CampaignRequirement) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp)
            .background(color = HighlightColor, shape = RoundedCornerShape(5.dp))
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row {
            Icon(
                painter = painterResource(id = R.drawable.ic_message_exclamation),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(20.dp),
                tint = Color.White
            )
            Text(
                text = stringResource(requirement.messageId),
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Start
                )
            )
        }
        Button(
            onClick = { onAddAction(requirement) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(44.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = PrimaryTextColor),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = stringResource(requirement.actionId),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}

@Composable
fun CampaignDetailsView(
    campaign: TesterCampaignData,
    onMissingRequirementAddAction: (requirement: CampaignRequirement) -> Unit
) {
   if (campaign.isNotEmpty()) {
       Column(
           modifier = Modifier
               .fillMaxSize()
               .background(ScreenBackground)
               .verticalScroll(rememberScrollState())
               .padding(bottom = 32.dp)
       ) {
           Box(
               modifier = Modifier
                   .fillMaxWidth()
                   .wrapContentHeight()
           ) {
               // Banner reflects the campaign state
               Image(
                   painter = painterResource(
                       if (campaign.isPending) R.drawable.bg_campaign_pending
                       else if (campaign.isActive) R.drawable.bg_campaign_ready_active
                       else R.drawable.bg_campaign_ready_inactive
                   ),
                   contentDescription = null,
                   modifier = Modifier
                       .fillMaxWidth()
                       .height(80.dp),
                   contentScale = ContentScale.Fit
               )
               Row(
                   modifier = Modifier
                       .fillMaxWidth()
                       .wrapContentHeight()
                       .padding(start = 24.dp, top = 46.dp, end = 24.dp)
               ) {
                   AsyncImage(
                       model = campaign.logoUrl,
                       contentDescription = null,
                       modifier = Modifier
                           .size(64.dp)
                           .border(2.dp, Color.White, RoundedCornerShape(2.dp))
                   )
                   Spacer(modifier = Modifier.width(8.dp))
                   val tagShape = CircleShape
                   if (campaign.shouldAddDevices) {
                       Text(
                           text = stringResource(R.string.label_devices_required),
                           modifier = Modifier
                               .padding(start = 8.dp)
                               .wrapContentWidth()
                               .wrapContentHeight()
                               .background(TagColor, tagShape)
                               .align(Alignment.CenterVertically)
                               .padding(start = 6.dp, end = 6.dp),
                           style = TextStyle(
                               color = Color.White,
                               fontSize = 12.sp,
                               fontWeight = FontWeight.Bold,
                               fontFamily = FontFamily.SansSerif,
                               textAlign = TextAlign.Center
                           )
                       )
                   }
                   if (campaign.shouldAddLanguages) {
                       Text(
                           text = stringResource(R.string.label_languages_required),
                           modifier = Modifier
                               .padding(start = 8.dp)
                               .wrapContentWidth()
                               .wrapContentHeight()
                               .background(TagColor, tagShape)
                               .align(Alignment.CenterVertically)
                               .padding(start = 6.dp, end = 6.dp),
                           style = TextStyle(
                               color = Color.White,
                               fontSize = 12.sp,
                               fontWeight = FontWeight.Bold,
                               fontFamily = FontFamily.SansSerif,
                               textAlign = TextAlign.Center
                           )
                       )
                   }
               }
           }
           Text(
               text = campaign.name,
               modifier = Modifier
                   .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                   .fillMaxWidth()
                   .wrapContentHeight(),
               style = TextStyle(
                   color = Color.Black,
                   fontSize = 22.sp,
                   fontWeight = FontWeight.Bold,
                   fontFamily = FontFamily.SansSerif,
                   textAlign = TextAlign.Start
               )
           )
           DescriptionText(
               campaign.description,
               Modifier
                   .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                   .fillMaxWidth()
                   .wrapContentHeight()
           )
           val requirementModifier = Modifier
               .padding(start = 16.dp, top = 16.dp, end = 16.dp)
               .fillMaxWidth()
               .wrapContentHeight()
           val missingDeviceDetails = MissingDeviceDetails(campaign.requestedDevices)
           CampaignRequirementItemView(
               missingDeviceDetails,
               campaign.shouldAddDevices, requirementModifier) {
               onMissingRequirementAddAction(missingDeviceDetails)
           }
           val missingLanguageDetails = MissingLanguageDetails(campaign.requestedLanguages)
           CampaignRequirementItemView(
               missingLanguageDetails,
               campaign.shouldAddLanguages, requirementModifier) {
               onMissingRequirementAddAction(missingLanguageDetails)
           }
           if (campaign.pastTests.isNotEmpty()) {
               CampaignPastTestView(
                   campaign,
                   Modifier
                       .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                       .fillMaxWidth()
                       .wrapContentHeight()
               )
           }
       }
   }
}

@Composable
fun CampaignRequirementItemView(
    requirement: CampaignRequirement,
    shouldAdd: Boolean,
    modifier: Modifier,
    onAddRequirementAction: (CampaignRequirement) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(requirement.titleId),
            style = TextStyle(
                color = PrimaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start
            )
        )
        VerticalSpacer(8.dp)
        if (shouldAdd) {
            CampaignAddRequirementView(requirement) { onAddRequirementAction(it) }
        }
        if (requirement.isEmpty()) {
            EmptyStateNoActionView(
                messageId = requirement.emptyStateMessageId,
                fallbackMessageId = R.string.message_campaign_information_will_be_available_soon
            )
        } else {
            when (requirement) {
                is MissingDeviceDetails -> {
                    Text(
                        text = stringResource(R.string.message_device_required_in_profile),
                        modifier = Modifier.padding(top = 12.dp),
                        style = TextStyle(
                            color = HintTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Start
                        )
                    )
                    Column(modifier = Modifier.padding(top = 12.dp)) {
                        requirement.devices.forEach { device ->
                            DeviceItemView(device)
                        }
                    }
                }
                is MissingLanguageDetails -> {
                    // Language details are HTML, rendered through a classic text view
                    AndroidView(
                        factory = { context -> Q5.a_2(context) },
                        modifier = Modifier.padding(top = 12.dp),
                        update = {
                            it.textSize = 16.sp.value
                            it.setTextColor(PrimaryTextColor.toArgb())
                            it.text = requirement.languageDetails.htmlToSpanned()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun CampaignPastTestView(campaign: TesterCampaignData, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.label_past_tests),
            style = TextStyle(
                color = PrimaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start
            )
        )
        VerticalSpacer(8.dp)
        campaign.pastTests.forEach { test ->
            TestItemView(test)
        }
    }
}
