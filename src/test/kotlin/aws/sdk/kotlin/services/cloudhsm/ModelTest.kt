/*
 * Checks the model types without any HTTP: builders, toString, copy, equality, required fields and
 * ClientVersion wire values. Each test builds values through the companion invoke blocks and
 * compares them with kotlin.test asserts.
 */
package aws.sdk.kotlin.services.cloudhsm

import aws.sdk.kotlin.services.cloudhsm.model.AddTagsToResourceRequest
import aws.sdk.kotlin.services.cloudhsm.model.AddTagsToResourceResponse
import aws.sdk.kotlin.services.cloudhsm.model.ClientVersion
import aws.sdk.kotlin.services.cloudhsm.model.GetConfigRequest
import aws.sdk.kotlin.services.cloudhsm.model.Tag
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class ModelTest {
    @Test
    fun modelValuesBuildCopyAndCompare() {
        val request = AddTagsToResourceRequest {
            resourceArn = "arn:hsm"
            tagList = listOf(Tag { key = "env"; value = "prod" })
        }
        // A list field prints through each element's toString, so the Tag appears as
        // Tag(key=env,value=prod) inside brackets.
        assertEquals("AddTagsToResourceRequest(resourceArn=arn:hsm,tagList=[Tag(key=env,value=prod)])", request.toString())
        val same = request.copy()
        assertEquals(request, same)
        assertEquals(request.hashCode(), same.hashCode())
        // copy with a block changes only tagList; resourceArn carries over from the source.
        val other = request.copy { tagList = listOf(Tag { key = "env"; value = "dev" }) }
        assertNotEquals(request, other)
        assertEquals("arn:hsm", other.resourceArn)
        assertEquals("ok", AddTagsToResourceResponse { status = "ok" }.copy().status)
        assertEquals(GetConfigRequest { clientVersion = ClientVersion.FiveOne }, GetConfigRequest { clientVersion = ClientVersion.FiveOne })
    }

    @Test
    fun missingRequiredFieldFailsTheBuild() {
        // AddTagsToResourceResponse with nothing set fails to build, so its status is required, as
        // Tag's key and value are.
        assertFailsWith<IllegalArgumentException> { AddTagsToResourceResponse {} }
        assertFailsWith<IllegalArgumentException> { Tag { key = "env" } }
    }

    @Test
    fun clientVersionsFromTheirWireValues() {
        assertEquals(ClientVersion.FiveOne, ClientVersion.fromValue("5.1"))
        assertEquals(ClientVersion.FiveThree, ClientVersion.fromValue("5.3"))
        // An unknown wire value yields SdkUnknown holding the raw string rather than an exception.
        // values() lists only the two known versions, in that order.
        assertEquals(ClientVersion.SdkUnknown("6.0"), ClientVersion.fromValue("6.0"))
        assertEquals(listOf(ClientVersion.FiveOne, ClientVersion.FiveThree), ClientVersion.values())
    }
}
